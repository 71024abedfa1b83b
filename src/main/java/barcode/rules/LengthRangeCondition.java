package barcode.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LengthRangeCondition extends
        GeneratedMessageLite<LengthRangeCondition, LengthRangeCondition.Builder> implements
        MessageLiteOrBuilder {
    private LengthRangeCondition() {
    }
    public static final int NEGATE_FIELD_NUMBER = 1;
    private boolean negate_;

    public static final int MIN_FIELD_NUMBER = 2;
    private int min_;

    public static final int MAX_FIELD_NUMBER = 3;
    private int max_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LengthRangeCondition, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LengthRangeCondition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "negate_",
                        "min_",
                        "max_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0004";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LengthRangeCondition> parser = PARSER;
                if (parser == null) {
                    synchronized (LengthRangeCondition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<LengthRangeCondition>(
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
        }
        throw new UnsupportedOperationException();
    }


    private static final LengthRangeCondition DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LengthRangeCondition();
        GeneratedMessageLite.registerDefaultInstance(
                LengthRangeCondition.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<LengthRangeCondition> PARSER;

}
