package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SymbologyRange extends GeneratedMessageLite<SymbologyRange, SymbologyRange.SymbologyRangeBuilder> implements MessageLiteOrBuilder {
    public static final int MAX_FIELD_NUMBER = 3;
    public static final int MIN_FIELD_NUMBER = 2;
    private static final SymbologyRange DEFAULT_INSTANCE = new SymbologyRange();
    private static volatile Parser<SymbologyRange> PARSER = null;
    public static final int RESTRICTED_FIELD_NUMBER = 1;
    private int max_ = 0;
    private int min_ = 0;
    private int restricted_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(SymbologyRange.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<SymbologyRange> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SymbologyRange();
            case NEW_BUILDER:
                return new SymbologyRangeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"restricted_", "min_", "max_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SymbologyRange.class) {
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

    private SymbologyRange() {
    }

    public static final class SymbologyRangeBuilder extends GeneratedMessageLite.Builder<SymbologyRange, SymbologyRangeBuilder> implements MessageLiteOrBuilder {
        private SymbologyRangeBuilder() {
            super(SymbologyRange.DEFAULT_INSTANCE);
        }
    }
}
