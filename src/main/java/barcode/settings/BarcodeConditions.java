package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import barcode.rules.ConditionGroup;

public final class BarcodeConditions extends
        GeneratedMessageLite<BarcodeConditions, BarcodeConditions.Builder> implements
        MessageLiteOrBuilder {

    private BarcodeConditions() {
    }

    public static final int BARCODE_CONDITIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ConditionGroup> barcodeConditions_ = emptyProtobufList();

    public static final class Builder extends
            GeneratedMessageLite.Builder<BarcodeConditions, Builder>
    implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    // Serves the operations requested by the protobuf-lite runtime.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BarcodeConditions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "barcodeConditions_",
                    ConditionGroup.class,
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BarcodeConditions> parser = PARSER;
                if (parser == null) {
                    synchronized (BarcodeConditions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<BarcodeConditions>(DEFAULT_INSTANCE);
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


    private static final BarcodeConditions DEFAULT_INSTANCE;
    static {
        BarcodeConditions defaultInstance = new BarcodeConditions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            BarcodeConditions.class, defaultInstance);
    }

    private static volatile Parser<BarcodeConditions> PARSER;
}
