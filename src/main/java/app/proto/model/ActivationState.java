package app.proto.model;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class ActivationState extends z_2<ActivationState, ActivationState.ActivationStateBuilder> implements s0_2 {
    public static final int ACTIVATED_FIELD_NUMBER = 1;
    private static final ActivationState DEFAULT_INSTANCE;
    private static volatile z0_2<ActivationState> PARSER;
    private UserRole activated_;

    @Override
    protected final Object x(f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivationState();
            case NEW_BUILDER:
                return new ActivationStateBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"activated_"};
                return z_2.I(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<ActivationState> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2<>(DEFAULT_INSTANCE);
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
        z_2.O(ActivationState.class, DEFAULT_INSTANCE);
    }

    public static final class ActivationStateBuilder extends z_2.a_2<ActivationState, ActivationState.ActivationStateBuilder> implements s0_2 {
        private ActivationStateBuilder() {
            super(ActivationState.DEFAULT_INSTANCE);
        }
    }
}
