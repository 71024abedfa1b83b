package app.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SensorValue extends

        GeneratedMessageLite<SensorValue, SensorValue.Builder> implements
        MessageLiteOrBuilder {
    public static final int THREE_D_FIELD_NUMBER = 1;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SensorValue();
            }
            case NEW_BUILDER: {
                return new SensorValue.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"value_", "valueCase_", Position.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,

                        "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u003c\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SensorValue> parser = PARSER;
                if (parser == null) {
                    synchronized (SensorValue.class) {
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
            GeneratedMessageLite.Builder<SensorValue, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final SensorValue DEFAULT_INSTANCE;
    private static volatile Parser<SensorValue> PARSER;
    private Object value_;
    private int valueCase_ = 0;

    private SensorValue() {
    }

    static {
        SensorValue defaultInstance = new SensorValue();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorValue.class,
                DEFAULT_INSTANCE);
    }
}
