package device2;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class EchoResponse extends
        z_2<EchoResponse, EchoResponse.Builder> implements
        s0_2 {
    public static final int ECHO_SIGNAL_FIELD_NUMBER = 1;
    private int echoSignal_;
    public static final int TELEMETRY_FIELD_NUMBER = 2;
    private TelemetryData telemetry_;

    private EchoResponse() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EchoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return I(DEFAULT_INSTANCE, "", new Object[]{"echoSignal_", "telemetry_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<EchoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EchoResponse.class) {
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
            a_2<EchoResponse, Builder> implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final EchoResponse DEFAULT_INSTANCE = new EchoResponse();
    private static volatile z0_2<EchoResponse> PARSER;

    static {
        z_2.O(
                EchoResponse.class, DEFAULT_INSTANCE);
    }
}
