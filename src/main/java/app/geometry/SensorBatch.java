package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class SensorBatch extends

        GeneratedMessageLite<SensorBatch, SensorBatch.Builder> implements
        MessageLiteOrBuilder {
    public static final int FIRST_TIMESTAMP_FIELD_NUMBER = 2;
    public static final int SAMPLE_RATE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VALUES_FIELD_NUMBER = 4;

    private Timestamp firstTimestamp_;
    private int sampleRate_;
    private int type_;
    private Internal.ProtobufList<SensorValue>
            values_ = GeneratedMessageLite.emptyProtobufList();

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SensorBatch();
            }
            case NEW_BUILDER: {
                return new SensorBatch.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"type_", "firstTimestamp_",
                        "sampleRate_", "values_", SensorValue.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0009\u0003\u0004\u0004\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SensorBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (SensorBatch.class) {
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
            GeneratedMessageLite.Builder<SensorBatch, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final SensorBatch DEFAULT_INSTANCE;
    private static volatile Parser<SensorBatch> PARSER;
    static {
        SensorBatch defaultInstance = new SensorBatch();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorBatch.class,
                DEFAULT_INSTANCE);
    }

    private SensorBatch() {
    }
}
