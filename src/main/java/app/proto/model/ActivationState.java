package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ActivationState extends GeneratedMessageLite<ActivationState, ActivationState.ActivationStateBuilder> implements MessageLiteOrBuilder {
    public static final int ACTIVATED_FIELD_NUMBER = 1;
    private static final ActivationState DEFAULT_INSTANCE;
    private static volatile Parser<ActivationState> PARSER;
    private UserRole activated_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivationState();
            case NEW_BUILDER:
                return new ActivationStateBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"activated_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ActivationState> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private ActivationState() {
    }

    static {
        DEFAULT_INSTANCE = new ActivationState();
        GeneratedMessageLite.registerDefaultInstance(ActivationState.class, DEFAULT_INSTANCE);
    }

    public static final class ActivationStateBuilder extends GeneratedMessageLite.Builder<ActivationState, ActivationState.ActivationStateBuilder> implements MessageLiteOrBuilder {
        private ActivationStateBuilder() {
            super(ActivationState.DEFAULT_INSTANCE);
        }
    }
}
