package barcode.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.proto.BarcodeResult;

/**
 * <pre>
 * Barcode symbology condition. Checks if barcode symbology is one of enumerated symbologies
 * Can negate the result of condition.
 * </pre>
 *
 * Protobuf type {@code barcode.rules.SymbologyCondition}
 */
public final class SymbologyCondition extends
        GeneratedMessageLite<SymbologyCondition, SymbologyCondition.Builder> implements
        MessageLiteOrBuilder {
    private SymbologyCondition() {
        symbologies_ = GeneratedMessageLite.emptyIntList();
    }
    public static final int NEGATE_FIELD_NUMBER = 1;
    private boolean negate_;

    public static final int SYMBOLOGIES_FIELD_NUMBER = 2;
    private Internal.IntList symbologies_;
    // Maps wire values to symbologies, unknown values to UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<
            Integer, BarcodeResult.BarcodeFormat> symbologies_converter_ =
            new Internal.ListAdapter.Converter<Integer, BarcodeResult.BarcodeFormat>() {
                @Override
                public BarcodeResult.BarcodeFormat convert(Integer from) {
                    BarcodeResult.BarcodeFormat result = BarcodeResult.BarcodeFormat.forNumber(from);
                    return result == null ? BarcodeResult.BarcodeFormat.UNRECOGNIZED : result;
                }
            };
    private int symbologiesMemoizedSerializedSize;


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SymbologyCondition, Builder> implements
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
                return new SymbologyCondition();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "negate_",
                        "symbologies_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0007\u0002\u002c";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SymbologyCondition> parser = PARSER;
                if (parser == null) {
                    synchronized (SymbologyCondition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SymbologyCondition>(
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


    private static final SymbologyCondition DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SymbologyCondition();
        GeneratedMessageLite.registerDefaultInstance(
                SymbologyCondition.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SymbologyCondition> PARSER;

}
