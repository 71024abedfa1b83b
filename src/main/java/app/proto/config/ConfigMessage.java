package app.proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage extends
        GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int ECHO_CONFIG_FIELD_NUMBER = 1;
    private static volatile Parser<ConfigMessage> PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private ScreenConfigMessage echoConfig_;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
        case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                    "echoConfig_", };
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
            return GeneratedMessageLite
                    .newMessageInfo(DEFAULT_INSTANCE,
                            info, objects);
        }
        case NEW_MUTABLE_INSTANCE: {
            return new ConfigMessage();
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            Parser<ConfigMessage> parser = PARSER;
            if (parser == null) {
                synchronized (ConfigMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        default: {
            throw new UnsupportedOperationException();
        }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ConfigMessage, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class,
                DEFAULT_INSTANCE);
    }

    private ConfigMessage() {

    }

}
