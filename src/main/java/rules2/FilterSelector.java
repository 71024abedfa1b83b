package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FilterSelector extends GeneratedMessageLite<FilterSelector, FilterSelector.Builder> implements MessageLiteOrBuilder {
    public static final int GLOBAL_SUFFIX_FIELD_NUMBER = 1;
    private static final FilterSelector DEFAULT_INSTANCE;
    private static volatile Parser<FilterSelector> PARSER;
    private Object what_;
    private int whatCase_ = 0;

    private FilterSelector() {
    }

    public boolean hasGlobalSuffix() {
        return this.whatCase_ == 1;
    }

    public InputSource getGlobalSuffix() {
        if (this.whatCase_ == 1) {
            return (InputSource) this.what_;
        }
        return InputSource.getDefaultInstance();
    }

    public static FilterSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FilterSelector, FilterSelector.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FilterSelector.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterSelector();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"what_", "whatCase_", InputSource.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u003c\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FilterSelector> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterSelector.class) {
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
        FilterSelector filterSelector = new FilterSelector();
        DEFAULT_INSTANCE = filterSelector;
        GeneratedMessageLite.registerDefaultInstance(FilterSelector.class, filterSelector);
    }
}
