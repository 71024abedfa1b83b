package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LinkedModeState extends GeneratedMessageLite<LinkedModeState, LinkedModeState.LinkedModeStateBuilder> implements MessageLiteOrBuilder {
    public static final int LINKED_MODE_FIELD_NUMBER = 2;
    private static final LinkedModeState DEFAULT_INSTANCE = new LinkedModeState();
    private static volatile Parser<LinkedModeState> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    private int linkedMode_ = 0;
    private int state_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkedModeState.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<LinkedModeState> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkedModeState();
            case NEW_BUILDER:
                return new LinkedModeStateBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004", new Object[]{"state_", "linkedMode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (LinkedModeState.class) {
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

    private LinkedModeState() {
    }

    public static LinkedModeState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setState(CodeState value) {
        this.state_ = value.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final class LinkedModeStateBuilder extends GeneratedMessageLite.Builder<LinkedModeState, LinkedModeStateBuilder> implements MessageLiteOrBuilder {
        public LinkedModeStateBuilder setState(CodeState value) {
            copyOnWrite();
            ((LinkedModeState) this.instance).setState(value);
            return this;
        }

        private LinkedModeStateBuilder() {
            super(LinkedModeState.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }
}
