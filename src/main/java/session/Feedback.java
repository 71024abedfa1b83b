package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Feedback
        extends GeneratedMessageLite<Feedback, Feedback.FeedbackBuilder>
        implements MessageLiteOrBuilder {
    private Feedback() {
    }
    public static final int FEEDBACK_FIELD_NUMBER = 1;
    private int feedback_;

    public static final class FeedbackBuilder
            extends GeneratedMessageLite.Builder<Feedback, Feedback.FeedbackBuilder>
            implements MessageLiteOrBuilder {
        private FeedbackBuilder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * Sets the feedback value.
         *
         * @param value the value to be set
         * @return the same feedback builder
         */
        public Feedback.FeedbackBuilder setFeedback(FeedbackType2 value) {
            copyOnWrite();
            ((Feedback) instance).setFeedback(value);
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Feedback();
            }
            case NEW_BUILDER: {
                return new Feedback.FeedbackBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "feedback_",
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Feedback> parser = PARSER;
                if (parser == null) {
                    synchronized (Feedback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Feedback>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final Feedback DEFAULT_INSTANCE = new Feedback();

    static {
        GeneratedMessageLite.registerDefaultInstance(Feedback.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance of the message.
     *
     * @return the default instance of the message
     */
    public static Feedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Feedback> PARSER;

    /**
     * Creates a new builder.
     *
     * @return a new builder
     */
    public static Feedback.FeedbackBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setFeedback(FeedbackType2 value) {
        feedback_ = value.getNumber();
    }
}
