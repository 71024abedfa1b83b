package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ConditionFilter extends
        GeneratedMessageLite<ConditionFilter, ConditionFilter.Builder> implements
        MessageLiteOrBuilder {
    private static final ConditionFilter DEFAULT_INSTANCE;
    public static final int IGNORE_ALL_EXCEPT_FIELD_NUMBER = 1;
    public static final int PASS_ALL_EXCEPT_FIELD_NUMBER = 2;
    private static volatile Parser<ConditionFilter> PARSER;

    static {
        ConditionFilter defaultInstance = new ConditionFilter();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConditionFilter.class, defaultInstance);
    }

    private Internal.ProtobufList<ConditionGroup>
            ignoreAllExcept_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ConditionGroup>
            passAllExcept_ = GeneratedMessageLite.emptyProtobufList();

    private ConditionFilter() {
    }

    public static ConditionFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConditionFilter();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "ignoreAllExcept_",
                        ConditionGroup.class,
                        "passAllExcept_",
                        ConditionGroup.class,
                };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConditionFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (ConditionFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ConditionFilter>(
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

    public List<ConditionGroup> getIgnoreAllExcept() {
        return this.ignoreAllExcept_;
    }

    public List<ConditionGroup> getPassAllExcept() {
        return this.passAllExcept_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ConditionFilter, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
