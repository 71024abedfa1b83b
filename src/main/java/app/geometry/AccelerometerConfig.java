package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AccelerometerConfig extends

        GeneratedMessageLite<AccelerometerConfig, AccelerometerConfig.Builder> implements
        MessageLiteOrBuilder {
    public static final int BATCH_RATE_FIELD_NUMBER = 4;
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int FULL_SCALE_FIELD_NUMBER = 3;

    private int batchRate_;
    private int enabled_;
    private int fullScale_;
    private int sampleRate_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AccelerometerConfig();
            }
            case NEW_BUILDER: {
                return new AccelerometerConfig.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"enabled_", "sampleRate_", "fullScale_",
                        "batchRate_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AccelerometerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AccelerometerConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<AccelerometerConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final AccelerometerConfig DEFAULT_INSTANCE;
    private static volatile Parser<AccelerometerConfig> PARSER;
    public static final int SAMPLE_RATE_FIELD_NUMBER = 2;
    static {
        AccelerometerConfig defaultInstance = new AccelerometerConfig();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AccelerometerConfig.class, DEFAULT_INSTANCE);
    }

    private AccelerometerConfig() {
    }
}
