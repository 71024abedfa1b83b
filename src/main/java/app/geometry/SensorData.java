package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SensorData extends

        GeneratedMessageLite<SensorData, SensorData.Builder> implements
        MessageLiteOrBuilder {
    public static final int ACCELEROMETER_FIELD_NUMBER = 1;
    public static final int FREE_FALL_DETECTION_FIELD_NUMBER = 4;
    public static final int GYROSCOPE_FIELD_NUMBER = 2;
    public static final int MAGNETOMETER_FIELD_NUMBER = 3;

    private AccelerometerConfig accelerometer_;
    private FreeFallDetection freeFallDetection_;
    private GyroscopeConfig gyroscope_;
    private MagnetometerConfig magnetometer_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SensorData();
            }
            case NEW_BUILDER: {
                return new SensorData.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"accelerometer_", "gyroscope_",
                        "magnetometer_", "freeFallDetection_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SensorData> parser = PARSER;
                if (parser == null) {
                    synchronized (SensorData.class) {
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
            GeneratedMessageLite.Builder<SensorData, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final SensorData DEFAULT_INSTANCE;
    private static volatile Parser<SensorData> PARSER;
    static {
        SensorData defaultInstance = new SensorData();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorData.class, DEFAULT_INSTANCE);
    }

    private SensorData() {
    }

    public static SensorData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
