package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContinuousScanConfig extends GeneratedMessageLite<ContinuousScanConfig, ContinuousScanConfig.ContinuousScanConfigBuilder> implements MessageLiteOrBuilder {
    public static final int CONTINUOUS_SCAN_DURATION_FIELD_NUMBER = 2;
    public static final int COOL_DOWN_DELAY_FIELD_NUMBER = 4;
    private static final ContinuousScanConfig DEFAULT_INSTANCE = new ContinuousScanConfig();
    private static volatile Parser<ContinuousScanConfig> PARSER = null;
    public static final int SCAN_SESSION_MODE_FIELD_NUMBER = 3;
    public static final int STATE_FIELD_NUMBER = 1;
    private com.google.protobuf.Duration continuousScanDuration_;
    private int coolDownDelay_ = 0;
    private int scanSessionMode_ = 0;
    private int state_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(ContinuousScanConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<ContinuousScanConfig> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContinuousScanConfig();
            case NEW_BUILDER:
                return new ContinuousScanConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0004\u0004\u0004", new Object[]{"state_", "continuousScanDuration_", "scanSessionMode_", "coolDownDelay_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ContinuousScanConfig.class) {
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

    private ContinuousScanConfig() {
    }

    public static final class ContinuousScanConfigBuilder extends GeneratedMessageLite.Builder<ContinuousScanConfig, ContinuousScanConfigBuilder> implements MessageLiteOrBuilder {
        private ContinuousScanConfigBuilder() {
            super(ContinuousScanConfig.DEFAULT_INSTANCE);
        }
    }
}
