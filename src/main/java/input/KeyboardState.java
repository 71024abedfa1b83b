package input;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class KeyboardState extends GeneratedMessageLite<KeyboardState, KeyboardState.Builder> implements MessageLiteOrBuilder {
    public static final int CAPS_MODE_FIELD_NUMBER = 5;
    public static final int CHAR_DELAY_FIELD_NUMBER = 2;
    private static final KeyboardState DEFAULT_INSTANCE;
    public static final int KEYBOARD_LAYOUT_FIELD_NUMBER = 3;
    private static volatile Parser<KeyboardState> PARSER = null;
    public static final int PROTOCOL_FIELD_NUMBER = 4;
    public static final int STATE_FIELD_NUMBER = 1;
    private int capsMode_;
    private Duration charDelay_;
    private LocaleSettings keyboardLayout_;
    private int protocol_;
    private int state_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyboardState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(KeyboardState.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyboardState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"state_", "charDelay_", "keyboardLayout_", "protocol_", "capsMode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0009\u0004\u0004\u0005\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyboardState> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyboardState.class) {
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
        KeyboardState defaultInstance = new KeyboardState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyboardState.class, defaultInstance);
    }

    private KeyboardState() {
    }
}
