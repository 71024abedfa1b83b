package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InverseConfig extends GeneratedMessageLite<InverseConfig, InverseConfig.InverseConfigBuilder> implements MessageLiteOrBuilder {
    private static final InverseConfig DEFAULT_INSTANCE;
    public static final int INVERSE_FIELD_NUMBER = 2;
    private static volatile Parser<InverseConfig> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int inverse_;
    private int state_;

    public static final class InverseConfigBuilder extends GeneratedMessageLite.Builder<InverseConfig, InverseConfig.InverseConfigBuilder> implements MessageLiteOrBuilder {
        public InverseConfig.InverseConfigBuilder setState(CodeState codeState) {
            copyOnWrite();
            ((InverseConfig) this.instance).setState(codeState);
            return this;
        }

        private InverseConfigBuilder() {
            super(InverseConfig.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }

    static {
        InverseConfig inverseConfig = new InverseConfig();
        DEFAULT_INSTANCE = inverseConfig;
        GeneratedMessageLite.registerDefaultInstance(InverseConfig.class, inverseConfig);
    }

    private InverseConfig() {
    }

    private void setState(CodeState codeState) {
        this.state_ = codeState.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static InverseConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InverseConfig();
            case NEW_BUILDER:
                return new InverseConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004", new Object[]{"state_", "inverse_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InverseConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (InverseConfig.class) {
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
