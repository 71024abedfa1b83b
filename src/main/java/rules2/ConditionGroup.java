package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ConditionGroup extends
        GeneratedMessageLite<ConditionGroup, ConditionGroup.Builder> implements
        MessageLiteOrBuilder {
    public static final int CONDITIONS_FIELD_NUMBER = 2;
    private static final ConditionGroup DEFAULT_INSTANCE;
    public static final int OPERATOR_FIELD_NUMBER = 1;
    private static volatile Parser<ConditionGroup> PARSER;

    static {
        ConditionGroup defaultInstance = new ConditionGroup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConditionGroup.class, defaultInstance);
    }

    private int operator_;
    private Internal.ProtobufList<BarcodeRule> conditions_ = GeneratedMessageLite.emptyProtobufList();

    private ConditionGroup() {
    }

    public Operator getOperator() {
        Operator result = Operator.forNumber(operator_);
        return result == null ? Operator.UNRECOGNIZED : result;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConditionGroup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"operator_", "conditions_", BarcodeRule.class};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u000c\u0002\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConditionGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (ConditionGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ConditionGroup>(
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

    public List<BarcodeRule> getConditionsList() {
        return this.conditions_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ConditionGroup, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
