package barcode.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Group of barcode conditions combined by an operator.
 */
public final class ConditionGroup extends
        GeneratedMessageLite<ConditionGroup, ConditionGroup.Builder> implements
        MessageLiteOrBuilder {
    private ConditionGroup() {
        baseBarcodeConditions_ = GeneratedMessageLite.emptyProtobufList();
    }
    public static final int OPERATOR_FIELD_NUMBER = 1;
    private int operator_;

    public static final int BASE_BARCODE_CONDITIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<BarcodeCondition> baseBarcodeConditions_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ConditionGroup, Builder> implements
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
                return new ConditionGroup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "operator_",
                        "baseBarcodeConditions_",
                        BarcodeCondition.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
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
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ConditionGroup DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConditionGroup();
        GeneratedMessageLite.registerDefaultInstance(
                ConditionGroup.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ConditionGroup> PARSER;

}
