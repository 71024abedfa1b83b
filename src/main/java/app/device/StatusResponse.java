package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatusResponse extends GeneratedMessageLite<StatusResponse, StatusResponse.Builder> implements MessageLiteOrBuilder {
    private static final StatusResponse DEFAULT_INSTANCE;
    private static volatile Parser<StatusResponse> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 1;
    private int statusCode_;

    public static final class Builder extends GeneratedMessageLite.Builder<StatusResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(StatusResponse.DEFAULT_INSTANCE);
        }

        public Builder setStatusCode(ResultCode status) {
            copyOnWrite();
            ((StatusResponse) this.instance).setStatusCode(status);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"statusCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private StatusResponse() {
    }

    static {
        DEFAULT_INSTANCE = new StatusResponse();
        GeneratedMessageLite.registerDefaultInstance(StatusResponse.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setStatusCode(ResultCode value) {
        this.statusCode_ = value.getNumber();
    }
}
