package proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Configuration2 extends
        GeneratedMessageLite<
                Configuration2, Configuration2.Builder> implements
        MessageLiteOrBuilder {
    private Configuration2() {
    }

    private static final Configuration2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Configuration2();
        GeneratedMessageLite.registerDefaultInstance(Configuration2.class, DEFAULT_INSTANCE);
    }

    public static Configuration2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ConfigQrCode qrCode_;
    public static final int QR_CODE_FIELD_NUMBER = 1;
    public ConfigQrCode getQrCode() {
        return qrCode_ == null ? ConfigQrCode.getDefaultInstance() : qrCode_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Configuration2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "qrCode_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Configuration2> parser = PARSER;
                if (parser == null) {
                    synchronized (Configuration2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Configuration2>(DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<Configuration2> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Configuration2, Configuration2.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
