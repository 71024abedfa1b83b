package fenritix;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UnblockRule extends
        GeneratedMessageLite<UnblockRule, UnblockRule.Builder> implements
        MessageLiteOrBuilder {
    private UnblockRule() {}

    public static final int UNBLOCKED_BY_FIELD_NUMBER = 1;
    private ButtonTrigger unblockedBy_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UnblockRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "unblockedBy_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UnblockRule> parser = PARSER;
                if (parser == null) {
                    synchronized (UnblockRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UnblockRule>(DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }

    private static final UnblockRule DEFAULT_INSTANCE;

    static {
        UnblockRule defaultInstance = new UnblockRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnblockRule.class, defaultInstance);
    }

    public static UnblockRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnblockRule> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnblockRule, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(
                    DEFAULT_INSTANCE);
        }
    }

    /**
     * Returns the unblocking trigger, or the default trigger when none is set
     */
    public ButtonTrigger getUnblockedBy() {
        return unblockedBy_ == null ? ButtonTrigger.getDefaultInstance() : unblockedBy_;
    }
}
