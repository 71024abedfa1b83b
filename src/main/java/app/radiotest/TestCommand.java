package app.radiotest;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TestCommand extends GeneratedMessageLite<TestCommand, TestCommand.TestCommandBuilder> implements MessageLiteOrBuilder {
    private static final TestCommand DEFAULT_INSTANCE = new TestCommand();
    public static final int RECEIVER_TEST_FIELD_NUMBER = 2;
    public static final int TIMEOUT_FIELD_NUMBER = 1;
    public static final int TRANSMISSION_CARRIER_WAVE_TEST_FIELD_NUMBER = 4;
    public static final int TRANSMISSION_TEST_FIELD_NUMBER = 3;
    private static volatile Parser<TestCommand> PARSER;
    private Object action_;
    private int actionCase_ = 0;
    private int timeout_;

    private TestCommand() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TestCommand();
            case NEW_BUILDER:
                return new TestCommandBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000", new Object[]{"action_", "actionCase_", "timeout_", ChannelSelection.class, TransmissionTest.class, CarrierWaveTest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TestCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (TestCommand.class) {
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

    public static final class TestCommandBuilder extends GeneratedMessageLite.Builder<TestCommand, TestCommand.TestCommandBuilder> implements MessageLiteOrBuilder {
        private TestCommandBuilder() {
            super(TestCommand.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TestCommand.class, DEFAULT_INSTANCE);
    }
}
