package device2;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class SignalRequest extends
        z_2<SignalRequest, SignalRequest.Builder> implements
        s0_2 {
    public static final int RANGE_SENSITIVITY_FIELD_NUMBER = 2;
    private int rangeSensitivity_;
    private int signal_;
    public static final int SIGNAL_FIELD_NUMBER = 1;
    public static final int TARGET_DEVICE_SERIAL_FIELD_NUMBER = 3;

    private SignalRequest() {
    }

    private void setTargetDeviceSerial(String value) {
        value.getClass();
        this.targetDeviceSerial_ = value;
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SignalRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return I(DEFAULT_INSTANCE, "", new Object[]{"signal_", "rangeSensitivity_", "targetDeviceSerial_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<SignalRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SignalRequest.class) {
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

    private void setSignal(SignalKind value) {
        this.signal_ = value.getNumber();
    }

    public static final class Builder extends
            a_2<SignalRequest, Builder> implements
            s0_2 {
        public Builder setSignal(SignalKind value) {
            u();
            ((SignalRequest) this.p).setSignal(value);
            return this;
        }

        public Builder setTargetDeviceSerial(String str) {
            u();
            ((SignalRequest) this.p).setTargetDeviceSerial(str);
            return this;
        }
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final SignalRequest DEFAULT_INSTANCE = new SignalRequest();
    private static volatile z0_2<SignalRequest> PARSER;
    private String targetDeviceSerial_ = "";

    static {
        z_2.O(
                SignalRequest.class, DEFAULT_INSTANCE);
    }
}
