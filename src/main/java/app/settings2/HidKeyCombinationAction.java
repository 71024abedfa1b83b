package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HidKeyCombinationAction
        extends GeneratedMessageLite<HidKeyCombinationAction, HidKeyCombinationAction.Builder>
        implements MessageLiteOrBuilder {
    private HidKeyCombinationAction() {
    }

    public static final int HID_KEY_COMBINATION_FIELD_NUMBER = 1;
    private HidReportList hidKeyCombination_;
    private static final HidKeyCombinationAction DEFAULT_INSTANCE;
    private static volatile Parser<HidKeyCombinationAction> PARSER;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HidKeyCombinationAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hidKeyCombination_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HidKeyCombinationAction> parser = PARSER;
                if (parser == null) {
                    synchronized (HidKeyCombinationAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<HidKeyCombinationAction>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new HidKeyCombinationAction();
        GeneratedMessageLite.registerDefaultInstance(HidKeyCombinationAction.class, DEFAULT_INSTANCE);
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<HidKeyCombinationAction, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
