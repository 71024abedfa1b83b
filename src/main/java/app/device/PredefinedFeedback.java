package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PredefinedFeedback extends GeneratedMessageLite<PredefinedFeedback, PredefinedFeedback.Builder> implements MessageLiteOrBuilder {
    private static final PredefinedFeedback DEFAULT_INSTANCE;
    private static volatile Parser<PredefinedFeedback> PARSER;
    public static final int PREDEFINED_FEEDBACK_ID_FIELD_NUMBER = 1;
    private int predefinedFeedbackId_;

    public static final class Builder extends GeneratedMessageLite.Builder<PredefinedFeedback, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PredefinedFeedback.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PredefinedFeedback();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"predefinedFeedbackId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PredefinedFeedback> parser = PARSER;
                if (parser == null) {
                    synchronized (PredefinedFeedback.class) {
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

    private PredefinedFeedback() {
    }

    static {
        DEFAULT_INSTANCE = new PredefinedFeedback();
        GeneratedMessageLite.registerDefaultInstance(PredefinedFeedback.class, DEFAULT_INSTANCE);
    }

    public static PredefinedFeedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getPredefinedFeedbackId() {
        return this.predefinedFeedbackId_;
    }
}
