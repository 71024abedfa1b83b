package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateOnlyConfig extends GeneratedMessageLite<StateOnlyConfig, StateOnlyConfig.StateOnlyConfigBuilder> implements MessageLiteOrBuilder {
    private static final StateOnlyConfig DEFAULT_INSTANCE;
    private static volatile Parser<StateOnlyConfig> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    public static final class StateOnlyConfigBuilder extends GeneratedMessageLite.Builder<StateOnlyConfig, StateOnlyConfig.StateOnlyConfigBuilder> implements MessageLiteOrBuilder {
        private StateOnlyConfigBuilder() {
            super(StateOnlyConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        StateOnlyConfig stateOnlyConfig = new StateOnlyConfig();
        DEFAULT_INSTANCE = stateOnlyConfig;
        GeneratedMessageLite.registerDefaultInstance(StateOnlyConfig.class, stateOnlyConfig);
    }

    private StateOnlyConfig() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateOnlyConfig();
            case NEW_BUILDER:
                return new StateOnlyConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StateOnlyConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (StateOnlyConfig.class) {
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
