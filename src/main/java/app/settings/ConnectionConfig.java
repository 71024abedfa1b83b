package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectionConfig extends GeneratedMessageLite<ConnectionConfig, ConnectionConfig.ConnectionConfigBuilder> implements MessageLiteOrBuilder {
    private static final ConnectionConfig DEFAULT_INSTANCE = new ConnectionConfig();
    private static volatile Parser<ConnectionConfig> PARSER = null;
    public static final int SETTINGS_FIELD_NUMBER = 2;
    public static final int STATE_FIELD_NUMBER = 1;
    private ProxyEndpoint settings_;
    private int state_;

    private ConnectionConfig() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConnectionConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionConfig();
            case NEW_BUILDER:
                return new ConnectionConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"state_", "settings_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConnectionConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ConnectionConfigBuilder extends GeneratedMessageLite.Builder<ConnectionConfig, ConnectionConfigBuilder> implements MessageLiteOrBuilder {
        private ConnectionConfigBuilder() {
            super(ConnectionConfig.DEFAULT_INSTANCE);
        }
    }
}
