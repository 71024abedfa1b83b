package device2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class Envelope extends
        GeneratedMessageLite<Envelope, Envelope.Builder> implements
        MessageLiteOrBuilder {
    private int messageCase_ = 0;
    private Object message_;

    public static final int RESPONSE_FIELD_NUMBER = 2;
    public static final int SIGNAL_FIELD_NUMBER = 1;

    private void setSignal(SignalRequest value) {
        value.getClass();
        this.message_ = value;
        this.messageCase_ = 1;
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000", new Object[]{"message_", "messageCase_", SignalRequest.class, EchoResponse.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Envelope> parser = PARSER;
                if (parser == null) {
                    synchronized (Envelope.class) {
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Envelope, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSignal(SignalRequest value) {
            copyOnWrite();
            ((Envelope) this.instance).setSignal(value);
            return this;
        }
    }

    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private static volatile Parser<Envelope> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                Envelope.class, DEFAULT_INSTANCE);
    }

    private Envelope() {
    }
}
