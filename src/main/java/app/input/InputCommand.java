package app.input;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InputCommand extends GeneratedMessageLite<InputCommand, InputCommand.Builder> implements MessageLiteOrBuilder {

    private static final InputCommand DEFAULT_INSTANCE;
    private static volatile Parser<InputCommand> PARSER;
    public static final int PASTE_FIELD_NUMBER = 1;
    public static final int SEND_KEYSTROKES_FIELD_NUMBER = 2;
    private Object type_;
    private int typeCase_ = 0;

    private InputCommand() {}

    public enum TypeCase {
        PASTE(1),
        SEND_KEYSTROKES(2),
        TYPE_NOT_SET(0);

        private final int number;

        TypeCase(int value) {
            this.number = value;
        }

        public static TypeCase forNumber(int value) {
            if (value == 0) {
                return TYPE_NOT_SET;
            }
            if (value == 1) {
                return PASTE;
            }
            if (value != 2) {
                return null;
            }
            return SEND_KEYSTROKES;
        }
    }

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InputCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(InputCommand.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InputCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"type_", "typeCase_", EmptyMessage.class, KeyTiming.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InputCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (InputCommand.class) {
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

    public KeyTiming getSendKeystrokes() {
        if (this.typeCase_ == 2) {
            return (KeyTiming) this.type_;
        }
        return KeyTiming.getDefaultInstance();
    }

    public static InputCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        InputCommand defaultInstance = new InputCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InputCommand.class, defaultInstance);
    }
}
