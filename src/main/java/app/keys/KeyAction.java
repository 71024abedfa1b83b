package app.keys;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyAction extends GeneratedMessageLite<KeyAction, KeyAction.KeyActionBuilder> implements MessageLiteOrBuilder {
    public static final int ASCII_FIELD_NUMBER = 2;
    private static final KeyAction DEFAULT_INSTANCE = new KeyAction();
    public static final int HID_KEYS_FIELD_NUMBER = 3;
    public static final int MODIFIER_MASK_FIELD_NUMBER = 1;
    private static volatile Parser<KeyAction> PARSER;
    private Object key_;
    private int keyCase_ = 0;
    private int modifierMask_;

    private KeyAction() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyAction.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyAction();
            case NEW_BUILDER:
                return new KeyActionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"key_", "keyCase_", "modifierMask_", KeyCode.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0037\u0000\u0003\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyAction> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyAction.class) {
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

    public static final class KeyActionBuilder extends GeneratedMessageLite.Builder<KeyAction, KeyActionBuilder> implements MessageLiteOrBuilder {
        private KeyActionBuilder() {
            super(KeyAction.DEFAULT_INSTANCE);
        }
    }
}
