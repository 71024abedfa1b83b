package app.radiotest;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TransmissionTest extends GeneratedMessageLite<TransmissionTest, TransmissionTest.TransmissionTestBuilder> implements MessageLiteOrBuilder {
    public static final int BAND_FIELD_NUMBER = 5;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final TransmissionTest DEFAULT_INSTANCE = new TransmissionTest();
    private static volatile Parser<TransmissionTest> PARSER = null;
    public static final int POWER_FIELD_NUMBER = 4;
    public static final int RATE_FIELD_NUMBER = 6;
    private String band_ = "";
    private int channel_;
    private int power_;
    private String rate_ = "";

    private TransmissionTest() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TransmissionTest();
            case NEW_BUILDER:
                return new TransmissionTestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0006\u0004\u0000\u0000\u0000\u0001\u0004\u0004\u0004\u0005\u0208\u0006\u0208", new Object[]{"channel_", "power_", "band_", "rate_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TransmissionTest> parser = PARSER;
                if (parser == null) {
                    synchronized (TransmissionTest.class) {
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

    public static final class TransmissionTestBuilder extends GeneratedMessageLite.Builder<TransmissionTest, TransmissionTestBuilder> implements MessageLiteOrBuilder {
        private TransmissionTestBuilder() {
            super(TransmissionTest.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TransmissionTest.class, DEFAULT_INSTANCE);
    }
}
