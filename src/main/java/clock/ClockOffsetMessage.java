package clock;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class ClockOffsetMessage extends GeneratedMessageLite<ClockOffsetMessage, ClockOffsetMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CLOCK_OFFSET_FIELD_NUMBER = 1;
    private static final ClockOffsetMessage DEFAULT_INSTANCE;
    private static volatile Parser<ClockOffsetMessage> PARSER;
    private Duration clockOffset_;

    static {
        ClockOffsetMessage clockOffsetMessage = new ClockOffsetMessage();
        DEFAULT_INSTANCE = clockOffsetMessage;
        GeneratedMessageLite.registerDefaultInstance(ClockOffsetMessage.class, clockOffsetMessage);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p0, Object p1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClockOffsetMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"clockOffset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClockOffsetMessage> parser = PARSER;
                if (parser == null) {
                    Class<ClockOffsetMessage> cls = ClockOffsetMessage.class;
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

    private ClockOffsetMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClockOffsetMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ClockOffsetMessage.DEFAULT_INSTANCE);
        }
    }
}
