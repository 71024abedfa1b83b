package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import hid.HidReportV2Request;

public final class InputSource extends
        GeneratedMessageLite<InputSource, InputSource.Builder> implements
        MessageLiteOrBuilder {
    public static final int HID_REPORT_FIELD_NUMBER = 2;
    private static final InputSource DEFAULT_INSTANCE;
    /**
     * <code>string token = 1;</code>
     */
    public static final int TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<InputSource> PARSER;

    static {
        InputSource defaultInstance = new InputSource();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InputSource.class, defaultInstance);
    }

    // whatCase_ tells what what_ holds: 1 = token, 2 = hid report, 0 = nothing.
    private Object what_;
    private int whatCase_ = 0;

    private InputSource() {
    }

    /**
     * <code>string token = 1;</code>
     *
     * @return The token.
     */
    public String getToken() {
        String ref = "";
        if (whatCase_ == 1) {
            ref = (String) what_;
        }
        return ref;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InputSource();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "what_",
                        "whatCase_",
                        HidReportV2Request.class,
                };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u023b\u0000\u0002\u003c\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<InputSource> parser = PARSER;
                if (parser == null) {
                    synchronized (InputSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<InputSource>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static InputSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InputSource, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
