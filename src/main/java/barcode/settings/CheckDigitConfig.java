package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CheckDigitConfig extends GeneratedMessageLite<CheckDigitConfig, CheckDigitConfig.CheckDigitConfigBuilder> implements MessageLiteOrBuilder {
    public static final int CHECK_DIGITS_FIELD_NUMBER = 3;
    public static final int CHECK_DIGIT_ALGORITHM_FIELD_NUMBER = 4;
    private static final CheckDigitConfig DEFAULT_INSTANCE;
    private static volatile Parser<CheckDigitConfig> PARSER = null;
    public static final int RANGE_FIELD_NUMBER = 2;
    public static final int REDUCED_QUIET_ZONE_FIELD_NUMBER = 6;
    public static final int STATE_FIELD_NUMBER = 1;
    public static final int TRANSMIT_CHECK_DIGIT_FIELD_NUMBER = 5;
    private int checkDigitAlgorithm_;
    private int checkDigits_;
    private SymbologyRange range_;
    private int reducedQuietZone_;
    private int state_;
    private int transmitCheckDigit_;

    public static final class CheckDigitConfigBuilder extends GeneratedMessageLite.Builder<CheckDigitConfig, CheckDigitConfig.CheckDigitConfigBuilder> implements MessageLiteOrBuilder {
        public CheckDigitConfig.CheckDigitConfigBuilder setState(CodeState codeState) {
            copyOnWrite();
            ((CheckDigitConfig) this.instance).setState(codeState);
            return this;
        }

        private CheckDigitConfigBuilder() {
            super(CheckDigitConfig.DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }
    }

    static {
        CheckDigitConfig checkDigitConfig = new CheckDigitConfig();
        DEFAULT_INSTANCE = checkDigitConfig;
        GeneratedMessageLite.registerDefaultInstance(CheckDigitConfig.class, checkDigitConfig);
    }

    private CheckDigitConfig() {
    }

    private void setState(CodeState codeState) {
        this.state_ = codeState.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static CheckDigitConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckDigitConfig();
            case NEW_BUILDER:
                return new CheckDigitConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004", new Object[]{"state_", "range_", "checkDigits_", "checkDigitAlgorithm_", "transmitCheckDigit_", "reducedQuietZone_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckDigitConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckDigitConfig.class) {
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
}
