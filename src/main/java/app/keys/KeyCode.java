package app.keys;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyCode extends GeneratedMessageLite<KeyCode, KeyCode.KeyCodeBuilder> implements MessageLiteOrBuilder {
    private static final KeyCode DEFAULT_INSTANCE = new KeyCode();
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<KeyCode> PARSER;
    private int key_;

    private KeyCode() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyCode.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyCode();
            case NEW_BUILDER:
                return new KeyCodeBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"key_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyCode> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyCode.class) {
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

    public static final class KeyCodeBuilder extends GeneratedMessageLite.Builder<KeyCode, KeyCodeBuilder> implements MessageLiteOrBuilder {
        private KeyCodeBuilder() {
            super(KeyCode.DEFAULT_INSTANCE);
        }
    }
}
