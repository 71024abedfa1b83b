package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BasicStateConfig extends GeneratedMessageLite<BasicStateConfig, BasicStateConfig.BasicStateConfigBuilder> implements MessageLiteOrBuilder {
    private static final BasicStateConfig DEFAULT_INSTANCE;
    private static volatile Parser<BasicStateConfig> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    public static final class BasicStateConfigBuilder extends GeneratedMessageLite.Builder<BasicStateConfig, BasicStateConfig.BasicStateConfigBuilder> implements MessageLiteOrBuilder {
        private BasicStateConfigBuilder() {
            super(BasicStateConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        BasicStateConfig basicStateConfig = new BasicStateConfig();
        DEFAULT_INSTANCE = basicStateConfig;
        GeneratedMessageLite.registerDefaultInstance(BasicStateConfig.class, basicStateConfig);
    }

    private BasicStateConfig() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BasicStateConfig();
            case NEW_BUILDER:
                return new BasicStateConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BasicStateConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (BasicStateConfig.class) {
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
}
