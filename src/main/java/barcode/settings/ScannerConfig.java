package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScannerConfig extends GeneratedMessageLite<ScannerConfig, ScannerConfig.ScannerConfigBuilder> implements MessageLiteOrBuilder {
    public static final int AUTHENTICATION_FIELD_NUMBER = 6;
    public static final int CONTINUOUS_SCAN_CONFIG_FIELD_NUMBER = 5;
    private static final ScannerConfig DEFAULT_INSTANCE = new ScannerConfig();
    public static final int IMAGING_PREFERENCES_FIELD_NUMBER = 3;
    public static final int MULTICODE_CONFIG_FIELD_NUMBER = 4;
    private static volatile Parser<ScannerConfig> PARSER = null;
    public static final int PREFERENCES_FIELD_NUMBER = 2;
    public static final int SYMBOLOGY_FIELD_NUMBER = 1;
    private BasicStateConfig authentication_;
    private ContinuousScanConfig continuousScanConfig_;
    private DecodingIlluminationSetting imagingPreferences_;
    private BarcodeConditions multicodeConfig_;
    private ScanPreferences preferences_;
    private BarcodeFormats symbology_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScannerConfig.class, DEFAULT_INSTANCE);
    }

    public static ScannerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        Parser<ScannerConfig> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScannerConfig();
            case NEW_BUILDER:
                return new ScannerConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009", new Object[]{"symbology_", "preferences_", "imagingPreferences_", "multicodeConfig_", "continuousScanConfig_", "authentication_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ScannerConfig.class) {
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

    private ScannerConfig() {
    }

    public static ScannerConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScannerConfigBuilder newBuilder() {
        return (ScannerConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSymbology(BarcodeFormats value) {
        // Throws on null
        value.getClass();
        this.symbology_ = value;
    }

    public static final class ScannerConfigBuilder extends GeneratedMessageLite.Builder<ScannerConfig, ScannerConfigBuilder> implements MessageLiteOrBuilder {
        public ScannerConfigBuilder setSymbology(BarcodeFormats value) {
            copyOnWrite();
            ((ScannerConfig) this.instance).setSymbology(value);
            return this;
        }

        private ScannerConfigBuilder() {
            super(ScannerConfig.DEFAULT_INSTANCE);
        }
    }
}
