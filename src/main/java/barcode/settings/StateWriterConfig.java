package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateWriterConfig extends GeneratedMessageLite<StateWriterConfig, StateWriterConfig.StateWriterConfigBuilder> implements MessageLiteOrBuilder {
    private static final StateWriterConfig DEFAULT_INSTANCE;
    private static volatile Parser<StateWriterConfig> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    public static final class StateWriterConfigBuilder extends GeneratedMessageLite.Builder<StateWriterConfig, StateWriterConfig.StateWriterConfigBuilder> implements MessageLiteOrBuilder {
        public StateWriterConfig.StateWriterConfigBuilder setState(CodeState codeState) {
            copyOnWrite();
            ((StateWriterConfig) this.instance).setState(codeState);
            return this;
        }

        private StateWriterConfigBuilder() {
            super(StateWriterConfig.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }

    static {
        StateWriterConfig stateWriterConfig = new StateWriterConfig();
        DEFAULT_INSTANCE = stateWriterConfig;
        GeneratedMessageLite.registerDefaultInstance(StateWriterConfig.class, stateWriterConfig);
    }

    private StateWriterConfig() {
    }

    private void setState(CodeState codeState) {
        this.state_ = codeState.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static StateWriterConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateWriterConfig();
            case NEW_BUILDER:
                return new StateWriterConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StateWriterConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (StateWriterConfig.class) {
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
