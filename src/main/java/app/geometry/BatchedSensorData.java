package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BatchedSensorData extends

        GeneratedMessageLite<BatchedSensorData, BatchedSensorData.Builder> implements
        MessageLiteOrBuilder {
    public static final int ACCELEROMETER_FIELD_NUMBER = 1;
    public static final int GYROSCOPE_FIELD_NUMBER = 2;
    public static final int MAGNETOMETER_FIELD_NUMBER = 3;

    private SensorBatch accelerometer_;
    private SensorBatch gyroscope_;
    private SensorBatch magnetometer_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BatchedSensorData();
            }
            case NEW_BUILDER: {
                return new BatchedSensorData.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"accelerometer_", "gyroscope_",
                        "magnetometer_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BatchedSensorData> parser = PARSER;
                if (parser == null) {
                    synchronized (BatchedSensorData.class) {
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
            GeneratedMessageLite.Builder<BatchedSensorData, Builder>
                implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final BatchedSensorData
            DEFAULT_INSTANCE;
    private static volatile Parser<BatchedSensorData>
            PARSER;
    static {
        BatchedSensorData defaultInstance =
                new BatchedSensorData();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BatchedSensorData.class,
                DEFAULT_INSTANCE);
    }

    private BatchedSensorData() {
    }
}
