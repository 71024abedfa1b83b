package app.steps;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Steps extends GeneratedMessageLite<Steps, Steps.StepsBuilder> implements MessageLiteOrBuilder {
    private static final Steps DEFAULT_INSTANCE;
    private static volatile Parser<Steps> PARSER = null;
    public static final int STEPS_FIELD_NUMBER = 1;
    private measurement.Measurement steps_;

    public static final class StepsBuilder extends GeneratedMessageLite.Builder<Steps, Steps.StepsBuilder> implements MessageLiteOrBuilder {
        private StepsBuilder() {
            super(Steps.DEFAULT_INSTANCE);
        }
    }

    static {
        Steps steps = new Steps();
        DEFAULT_INSTANCE = steps;
        GeneratedMessageLite.registerDefaultInstance(Steps.class, steps);
    }

    private Steps() {
    }

    public static Steps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public measurement.Measurement getSteps() {
        measurement.Measurement stepList = this.steps_;
        return stepList == null ? measurement.Measurement.getDefaultInstance() : stepList;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Steps();
            case NEW_BUILDER:
                return new StepsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"steps_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Steps> parser = PARSER;
                if (parser == null) {
                    synchronized (Steps.class) {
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
}
