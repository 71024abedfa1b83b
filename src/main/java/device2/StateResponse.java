package device2;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class StateResponse extends
        z_2<StateResponse, StateResponse.Builder> implements
        s0_2 {
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    private StateResponse() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return I(DEFAULT_INSTANCE, "", new Object[]{"state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<StateResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (StateResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new z_2.b_2<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            a_2<StateResponse, Builder> implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final StateResponse DEFAULT_INSTANCE = new StateResponse();
    private static volatile z0_2<StateResponse> PARSER;

    static {
        z_2.O(
                StateResponse.class, DEFAULT_INSTANCE);
    }
}
