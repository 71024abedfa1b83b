package app.radiotest;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CarrierWaveTest extends GeneratedMessageLite<CarrierWaveTest, CarrierWaveTest.CarrierWaveTestBuilder> implements MessageLiteOrBuilder {
    public static final int BAND_FIELD_NUMBER = 3;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final CarrierWaveTest DEFAULT_INSTANCE = new CarrierWaveTest();
    private static volatile Parser<CarrierWaveTest> PARSER = null;
    public static final int POWER_FIELD_NUMBER = 2;
    public static final int RATE_FIELD_NUMBER = 4;
    private String band_ = "";
    private int channel_;
    private int power_;
    private String rate_ = "";

    private CarrierWaveTest() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CarrierWaveTest();
            case NEW_BUILDER:
                return new CarrierWaveTestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208", new Object[]{"channel_", "power_", "band_", "rate_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CarrierWaveTest> parser = PARSER;
                if (parser == null) {
                    synchronized (CarrierWaveTest.class) {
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

    public static final class CarrierWaveTestBuilder extends GeneratedMessageLite.Builder<CarrierWaveTest, CarrierWaveTestBuilder> implements MessageLiteOrBuilder {
        private CarrierWaveTestBuilder() {
            super(CarrierWaveTest.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CarrierWaveTest.class, DEFAULT_INSTANCE);
    }
}
