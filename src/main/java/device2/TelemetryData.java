package device2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class TelemetryData extends
        GeneratedMessageLite<TelemetryData, TelemetryData.Builder> implements
        MessageLiteOrBuilder {
    public static final int BATTERY_FIELD_NUMBER = 1;
    private int battery_;
    public static final int TEMPERATURE_FIELD_NUMBER = 2;
    private int temperature_;

    private TelemetryData() {
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TelemetryData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"battery_", "temperature_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TelemetryData> parser = PARSER;
                if (parser == null) {
                    synchronized (TelemetryData.class) {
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
            GeneratedMessageLite.Builder<TelemetryData, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final TelemetryData DEFAULT_INSTANCE = new TelemetryData();
    private static volatile Parser<TelemetryData> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                TelemetryData.class, DEFAULT_INSTANCE);
    }
}
