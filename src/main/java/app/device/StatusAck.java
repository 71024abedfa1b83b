package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatusAck extends GeneratedMessageLite<StatusAck, StatusAck.Builder> implements MessageLiteOrBuilder {
    private static final StatusAck DEFAULT_INSTANCE;
    private static volatile Parser<StatusAck> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 1;
    private int statusCode_;

    private StatusAck() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatusAck, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(StatusAck.DEFAULT_INSTANCE);
        }

        public Builder setStatusCode(ResultCode value) {
            copyOnWrite();
            ((StatusAck) this.instance).setStatusCode(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"statusCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StatusAck> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusAck.class) {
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

    static {
        StatusAck defaultInstance = new StatusAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StatusAck.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setStatusCode(ResultCode value) {
        this.statusCode_ = value.getNumber();
    }
}
