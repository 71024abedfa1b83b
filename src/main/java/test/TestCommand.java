package test;

import app.radiotest.TransmissionTest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TestCommand extends GeneratedMessageLite<TestCommand, TestCommand.Builder> implements MessageLiteOrBuilder {
    private static final TestCommand DEFAULT_INSTANCE;
    private static volatile Parser<TestCommand> PARSER = null;
    public static final int RECEIVER_TEST_FIELD_NUMBER = 2;
    public static final int TIMEOUT_FIELD_NUMBER = 1;
    public static final int TRANSMISSION_TEST_FIELD_NUMBER = 3;
    private Object action_;
    private int actionCase_ = 0;
    private int timeout_;

    static {
        TestCommand testCommand = new TestCommand();
        DEFAULT_INSTANCE = testCommand;
        GeneratedMessageLite.registerDefaultInstance(TestCommand.class, testCommand);
    }

    private TestCommand() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p0, Object p1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TestCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u003c\u0000\u0003\u003c\u0000", new Object[]{"action_", "actionCase_", "timeout_", ReceiverTest.class, TransmissionTest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TestCommand> parser = PARSER;
                if (parser == null) {
                    Class<TestCommand> cls = TestCommand.class;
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

    public static final class Builder extends GeneratedMessageLite.Builder<TestCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TestCommand.DEFAULT_INSTANCE);
        }
    }
}
