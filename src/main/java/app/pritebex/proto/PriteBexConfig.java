package app.pritebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PriteBexConfig extends GeneratedMessageLite<PriteBexConfig, PriteBexConfig.PriteBexConfigBuilder> implements MessageLiteOrBuilder {
    public static final int ADV_CHANNEL_CONFIG_FIELD_NUMBER = 1;
    private static final PriteBexConfig DEFAULT_INSTANCE;
    private static volatile Parser<PriteBexConfig> PARSER;
    private DisabledAdvChannels priteBexConfig_;

    private PriteBexConfig() {
    }

    public static final class PriteBexConfigBuilder extends GeneratedMessageLite.Builder<PriteBexConfig, PriteBexConfigBuilder> implements MessageLiteOrBuilder {
        private PriteBexConfigBuilder() {
            super(PriteBexConfig.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PriteBexConfig();
            case NEW_BUILDER:
                return new PriteBexConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"priteBexConfig_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PriteBexConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (PriteBexConfig.class) {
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

    static {
        PriteBexConfig priteBexConfig = new PriteBexConfig();
        DEFAULT_INSTANCE = priteBexConfig;
        GeneratedMessageLite.registerDefaultInstance(PriteBexConfig.class, priteBexConfig);
    }

    public static PriteBexConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
