package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateConfig extends GeneratedMessageLite<StateConfig, StateConfig.StateConfigBuilder> implements MessageLiteOrBuilder {
    private static final StateConfig DEFAULT_INSTANCE;
    private static volatile Parser<StateConfig> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    public static final class StateConfigBuilder extends GeneratedMessageLite.Builder<StateConfig, StateConfig.StateConfigBuilder> implements MessageLiteOrBuilder {
        public StateConfig.StateConfigBuilder setState(CodeState codeState) {
            copyOnWrite();
            ((StateConfig) this.instance).setState(codeState);
            return this;
        }

        private StateConfigBuilder() {
            super(StateConfig.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }

    static {
        StateConfig stateConfig = new StateConfig();
        DEFAULT_INSTANCE = stateConfig;
        GeneratedMessageLite.registerDefaultInstance(StateConfig.class, stateConfig);
    }

    private StateConfig() {
    }

    private void setState(CodeState codeState) {
        this.state_ = codeState.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static StateConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateConfig();
            case NEW_BUILDER:
                return new StateConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StateConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (StateConfig.class) {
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
