package capture;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CaptureRequest extends GeneratedMessageLite<CaptureRequest, CaptureRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_FIELD_NUMBER = 1;
    private static final CaptureRequest DEFAULT_INSTANCE;
    private static volatile Parser<CaptureRequest> PARSER = null;
    public static final int TRIGGER_FIELD_NUMBER = 2;
    private ImageConfig2 configuration_;
    private TriggerConfig trigger_;

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureRequest, Builder> implements MessageLiteOrBuilder {
        public Builder setConfiguration(ImageConfig2 value) {
            copyOnWrite();
            ((CaptureRequest) instance).setConfiguration(value);
            return this;
        }

        public Builder setTrigger(TriggerConfig value) {
            copyOnWrite();
            ((CaptureRequest) instance).setTrigger(value);
            return this;
        }

        private Builder() {
            super(CaptureRequest.DEFAULT_INSTANCE);
        }
    }

    private void setConfiguration(ImageConfig2 value) {
        value.getClass();
        this.configuration_ = value;
    }

    private void setTrigger(TriggerConfig value) {
        value.getClass();
        this.trigger_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CaptureRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"configuration_", "trigger_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CaptureRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureRequest.class) {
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
        CaptureRequest defaultInstance = new CaptureRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CaptureRequest.class, defaultInstance);
    }

    private CaptureRequest() {
    }

    public static CaptureRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
