package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.rules.Condition2;

import java.util.List;

public final class BarcodeRule extends
        GeneratedMessageLite<BarcodeRule, BarcodeRule.Builder> implements
        MessageLiteOrBuilder {
    public static final int BARCODE_CONDITIONS_FIELD_NUMBER = 2;
    private static final BarcodeRule DEFAULT_INSTANCE;
    public static final int OPERATOR_FIELD_NUMBER = 1;
    private static volatile Parser<BarcodeRule> PARSER;

    static {
        BarcodeRule defaultInstance = new BarcodeRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeRule.class, defaultInstance);
    }

    private int operator_;
    private Internal.ProtobufList<Condition2> barcodeConditions_ = GeneratedMessageLite.emptyProtobufList();

    private BarcodeRule() {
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
                return new BarcodeRule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"operator_", "barcodeConditions_", Condition2.class,};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u000c\u0002\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BarcodeRule> parser = PARSER;
                if (parser == null) {
                    synchronized (BarcodeRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<BarcodeRule>(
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

    public List<Condition2> getBarcodeConditionsList() {
        return this.barcodeConditions_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BarcodeRule, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
