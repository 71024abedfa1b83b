package test;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReceiverTest extends GeneratedMessageLite<ReceiverTest, ReceiverTest.Builder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ReceiverTest DEFAULT_INSTANCE;
    private static volatile Parser<ReceiverTest> PARSER;
    private int channel_;

    static {
        ReceiverTest receiverTest = new ReceiverTest();
        DEFAULT_INSTANCE = receiverTest;
        GeneratedMessageLite.registerDefaultInstance(ReceiverTest.class, receiverTest);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p0, Object p1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReceiverTest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"channel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReceiverTest> parser = PARSER;
                if (parser == null) {
                    Class<ReceiverTest> cls = ReceiverTest.class;
                    synchronized (cls) {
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

    private ReceiverTest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReceiverTest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ReceiverTest.DEFAULT_INSTANCE);
        }
    }
}
