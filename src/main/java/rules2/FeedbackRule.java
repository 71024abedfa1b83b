package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class FeedbackRule extends
        GeneratedMessageLite<FeedbackRule, FeedbackRule.Builder> implements
        MessageLiteOrBuilder {
    public static final int NEGATIVE_FEEDBACK_FIELD_NUMBER = 2;
    private static final FeedbackRule DEFAULT_INSTANCE;
    public static final int POSITIVE_FEEDBACK_FIELD_NUMBER = 1;
    private static volatile Parser<FeedbackRule> PARSER;

    static {
        FeedbackRule defaultInstance = new FeedbackRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FeedbackRule.class, defaultInstance);
    }

    private int negativeFeedback_;
    private int positiveFeedback_;

    private FeedbackRule() {
    }

    public static FeedbackRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public BleState getNegativeFeedback() {
        BleState result = BleState.forNumber(negativeFeedback_);
        return result == null ? BleState.UNRECOGNIZED : result;
    }

    public OpenLink getPositiveFeedback() {
        OpenLink result = OpenLink.forNumber(positiveFeedback_);
        return result == null ? OpenLink.UNRECOGNIZED : result;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeedbackRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "positiveFeedback_",
                        "negativeFeedback_",
                };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FeedbackRule> parser = PARSER;
                if (parser == null) {
                    synchronized (FeedbackRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<FeedbackRule>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FeedbackRule, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
