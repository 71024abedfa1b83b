package device2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class EchoResponse extends
        GeneratedMessageLite<EchoResponse, EchoResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int ECHO_SIGNAL_FIELD_NUMBER = 1;
    private int echoSignal_;
    public static final int TELEMETRY_FIELD_NUMBER = 2;
    private TelemetryData telemetry_;

    private EchoResponse() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EchoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009", new Object[]{"echoSignal_", "telemetry_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EchoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EchoResponse.class) {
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<EchoResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final EchoResponse DEFAULT_INSTANCE = new EchoResponse();
    private static volatile Parser<EchoResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                EchoResponse.class, DEFAULT_INSTANCE);
    }
}
