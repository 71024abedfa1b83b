package app.keys;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeySequence extends GeneratedMessageLite<KeySequence, KeySequence.KeySequenceBuilder> implements MessageLiteOrBuilder {
    private static final KeySequence DEFAULT_INSTANCE = new KeySequence();
    public static final int KEY_COMBINATION_FIELD_NUMBER = 1;
    private static volatile Parser<KeySequence> PARSER;
    private Internal.ProtobufList<KeyAction> keyCombination_ = GeneratedMessageLite.emptyProtobufList();

    private KeySequence() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeySequence.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeySequence();
            case NEW_BUILDER:
                return new KeySequenceBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"keyCombination_", KeyAction.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeySequence> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySequence.class) {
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

    public static final class KeySequenceBuilder extends GeneratedMessageLite.Builder<KeySequence, KeySequenceBuilder> implements MessageLiteOrBuilder {
        private KeySequenceBuilder() {
            super(KeySequence.DEFAULT_INSTANCE);
        }
    }
}
