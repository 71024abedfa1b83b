package barcode.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Barcode condition on symbology, prefix and length.
 */
public final class BarcodeCondition extends
        GeneratedMessageLite<BarcodeCondition, BarcodeCondition.Builder> implements
        MessageLiteOrBuilder {
    private BarcodeCondition() {
    }
    public static final int OPERATOR_FIELD_NUMBER = 1;
    private int operator_;

    public static final int SYMBOLOGY_IS_ONE_OF_FIELD_NUMBER = 2;
    private SymbologyCondition symbologyIsOneOf_;

    public static final int STARTS_WITH_ONE_OF_FIELD_NUMBER = 3;
    private StringListCondition startsWithOneOf_;

    public static final int LENGTH_IS_IN_RANGE_FIELD_NUMBER = 4;
    private LengthRangeCondition lengthIsInRange_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BarcodeCondition, Builder> implements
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
                return new BarcodeCondition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "operator_",
                        "symbologyIsOneOf_",
                        "startsWithOneOf_",
                        "lengthIsInRange_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0009\u0004\u0009";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BarcodeCondition> parser = PARSER;
                if (parser == null) {
                    synchronized (BarcodeCondition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<BarcodeCondition>(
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


    private static final BarcodeCondition DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BarcodeCondition();
        GeneratedMessageLite.registerDefaultInstance(
                BarcodeCondition.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<BarcodeCondition> PARSER;

}
