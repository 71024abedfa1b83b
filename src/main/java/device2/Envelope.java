package device2;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class Envelope extends
        z_2<Envelope, Envelope.Builder> implements
        s0_2 {
    private int messageCase_ = 0;
    private Object message_;

    public static final int RESPONSE_FIELD_NUMBER = 2;
    public static final int SIGNAL_FIELD_NUMBER = 1;

    private void setSignal(SignalRequest value) {
        value.getClass();
        this.message_ = value;
        this.messageCase_ = 1;
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return I(DEFAULT_INSTANCE, "", new Object[]{"message_", "messageCase_", SignalRequest.class, EchoResponse.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<Envelope> parser = PARSER;
                if (parser == null) {
                    synchronized (Envelope.class) {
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

    public static Builder createBuilder() {
        return (Builder) DEFAULT_INSTANCE.u();
    }

    public static final class Builder extends
            a_2<Envelope, Builder> implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSignal(SignalRequest value) {
            u();
            ((Envelope) this.p).setSignal(value);
            return this;
        }
    }

    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private static volatile z0_2<Envelope> PARSER;

    static {
        z_2.O(
                Envelope.class, DEFAULT_INSTANCE);
    }

    private Envelope() {
    }
}
