package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Comparison extends GeneratedMessageLite<Comparison, Comparison.Builder> implements MessageLiteOrBuilder {
    public static final int GREATER_THAN_FIELD_NUMBER = 3;
    public static final int INTERVAL_FIELD_NUMBER = 2;
    public static final int LESS_THAN_FIELD_NUMBER = 1;
    private static volatile Parser<Comparison> PARSER;
    private static final Comparison DEFAULT_INSTANCE = new Comparison();
    private Object type_;
    private int typeCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(Comparison.class, DEFAULT_INSTANCE);
    }

    private Comparison() {
    }

    public int getGreaterThan() {
        if (typeCase_ != 3) {
            return 0;
        }
        return (Integer) type_;
    }

    public Range getInterval() {
        if (typeCase_ != 2) {
            return Range.getDefaultInstance();
        }
        return (Range) type_;
    }

    public int getLessThan() {
        if (typeCase_ != 1) {
            return 0;
        }
        return (Integer) type_;
    }

    public ComparisonCase getComparisonCase() {
        return ComparisonCase.forNumber(typeCase_);
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Comparison();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"type_", "typeCase_", Range.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u003c\u0000\u0003\u0037\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Comparison> parser = PARSER;
                if (parser == null) {
                    synchronized (Comparison.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<Comparison> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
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

    public static Comparison getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Comparison, Comparison.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public enum ComparisonCase {
        LESS_THAN(1),
        INTERVAL(2),
        GREATER_THAN(3),
        TYPE_NOT_SET(0);

        private final int value;

        ComparisonCase(final int value) {
            this.value = value;
        }

        public static ComparisonCase forNumber(final int n) {
            if (n == 0) {
                return ComparisonCase.TYPE_NOT_SET;
            }
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return null;
                    }
                    return ComparisonCase.GREATER_THAN;
                }
                else {
                    return ComparisonCase.INTERVAL;
                }
            }
            else {
                return ComparisonCase.LESS_THAN;
            }
        }
    }
}
