package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UnblockRequest extends GeneratedMessageLite<UnblockRequest, UnblockRequest.Builder> implements MessageLiteOrBuilder {
    private static final UnblockRequest DEFAULT_INSTANCE;
    private static volatile Parser<UnblockRequest> PARSER = null;
    public static final int UNBLOCKED_BY_FIELD_NUMBER = 1;
    private ButtonGesture unblockedBy_;

    public static final class Builder extends GeneratedMessageLite.Builder<UnblockRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UnblockRequest.DEFAULT_INSTANCE);
        }

        public Builder setUnblockedBy(ButtonGesture unblockedBy) {
            copyOnWrite();
            ((UnblockRequest) this.instance).setUnblockedBy(unblockedBy);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnblockRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"unblockedBy_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UnblockRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UnblockRequest.class) {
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

    private UnblockRequest() {
    }

    static {
        DEFAULT_INSTANCE = new UnblockRequest();
        GeneratedMessageLite.registerDefaultInstance(UnblockRequest.class, DEFAULT_INSTANCE);
    }

    private void setUnblockedBy(ButtonGesture value) {
        value.getClass();
        this.unblockedBy_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
