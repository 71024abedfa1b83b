package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Code128Config extends GeneratedMessageLite<Code128Config, Code128Config.Code128ConfigBuilder> implements MessageLiteOrBuilder {
    public static final int CODE_128_EMULATION_FIELD_NUMBER = 2;
    private static final Code128Config DEFAULT_INSTANCE;
    private static volatile Parser<Code128Config> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int code128Emulation_;
    private int state_;

    public static final class Code128ConfigBuilder extends GeneratedMessageLite.Builder<Code128Config, Code128Config.Code128ConfigBuilder> implements MessageLiteOrBuilder {
        public Code128Config.Code128ConfigBuilder setState(CodeState codeState) {
            copyOnWrite();
            ((Code128Config) this.instance).setState(codeState);
            return this;
        }

        private Code128ConfigBuilder() {
            super(Code128Config.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }

    static {
        Code128Config code128Config = new Code128Config();
        DEFAULT_INSTANCE = code128Config;
        GeneratedMessageLite.registerDefaultInstance(Code128Config.class, code128Config);
    }

    private Code128Config() {
    }

    private void setState(CodeState codeState) {
        this.state_ = codeState.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static Code128Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Code128Config();
            case NEW_BUILDER:
                return new Code128ConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004", new Object[]{"state_", "code128Emulation_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Code128Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Code128Config.class) {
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
