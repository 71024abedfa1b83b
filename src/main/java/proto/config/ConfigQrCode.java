package proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import proto.BleState;

public final class ConfigQrCode extends
        GeneratedMessageLite<
                ConfigQrCode, ConfigQrCode.Builder> implements
        MessageLiteOrBuilder {
    private ConfigQrCode() {
    }

    private static final ConfigQrCode DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigQrCode();
        GeneratedMessageLite.registerDefaultInstance(ConfigQrCode.class, DEFAULT_INSTANCE);
    }

    public static ConfigQrCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int state_;
    public static final int STATE_FIELD_NUMBER = 1;
    public BleState getState() {
        BleState result = BleState.forNumber(state_);
        return result == null ? BleState.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConfigQrCode();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "state_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConfigQrCode> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigQrCode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ConfigQrCode>(DEFAULT_INSTANCE);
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

    private static volatile Parser<ConfigQrCode> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ConfigQrCode, ConfigQrCode.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
