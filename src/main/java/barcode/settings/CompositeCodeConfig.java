package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CompositeCodeConfig extends GeneratedMessageLite<CompositeCodeConfig, CompositeCodeConfig.CompositeCodeConfigBuilder> implements MessageLiteOrBuilder {
    public static final int COMPOSITE_CC_A_B_FIELD_NUMBER = 2;
    public static final int COMPOSITE_CC_C_FIELD_NUMBER = 1;
    public static final int COMPOSITE_TLC_39_FIELD_NUMBER = 3;
    public static final int GS1_128_EMULATION_MODE_FOR_UCC_EAN_COMPOSITE_CODES_FIELD_NUMBER = 6;
    public static final int INVERSE_FIELD_NUMBER = 4;
    public static final int UPC_MODE_FIELD_NUMBER = 5;
    private static final CompositeCodeConfig DEFAULT_INSTANCE = new CompositeCodeConfig();
    private static volatile Parser<CompositeCodeConfig> PARSER = null;
    private int compositeCcAB_ = 0;
    private int compositeCcC_ = 0;
    private int compositeTlc39_ = 0;
    private int gs1128EmulationModeForUccEanCompositeCodes_ = 0;
    private int inverse_ = 0;
    private int upcMode_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(CompositeCodeConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<CompositeCodeConfig> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CompositeCodeConfig();
            case NEW_BUILDER:
                return new CompositeCodeConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004", new Object[]{"compositeCcC_", "compositeCcAB_", "compositeTlc39_", "inverse_", "upcMode_", "gs1128EmulationModeForUccEanCompositeCodes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (CompositeCodeConfig.class) {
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

    private CompositeCodeConfig() {
    }

    public static final class CompositeCodeConfigBuilder extends GeneratedMessageLite.Builder<CompositeCodeConfig, CompositeCodeConfigBuilder> implements MessageLiteOrBuilder {
        private CompositeCodeConfigBuilder() {
            super(CompositeCodeConfig.DEFAULT_INSTANCE);
        }
    }
}
