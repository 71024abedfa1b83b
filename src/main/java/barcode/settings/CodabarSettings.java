package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CodabarSettings extends
        GeneratedMessageLite<CodabarSettings, CodabarSettings.Builder> implements
        MessageLiteOrBuilder {

    private CodabarSettings() {
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;

    /**
     * Sets the state field.
     * @param value The state to set.
     */
    private void setState(CodeState value) {
        state_ = value.getNumber();
    }
    public CodeState getState() {
        CodeState result = CodeState.forNumber(state_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final int RANGE_FIELD_NUMBER = 2;
    private SymbologyRange range_;

    public static final int CLSI_EDITING_FIELD_NUMBER = 3;
    private int clsiEditing_;

    public static final int NOTIS_EDITING_FIELD_NUMBER = 4;
    private int notisEditing_;

    public static final int MOD_16_CHECK_DIGIT_VERIFICATION_FIELD_NUMBER = 5;
    private int mod16CheckDigitVerification_;

    public static final int TRANSMIT_CHECK_DIGIT_FIELD_NUMBER = 6;
    private int transmitCheckDigit_;

    public static final int LOWER_CASE_START_STOP_CHAR_FIELD_NUMBER = 7;
    private int lowerCaseStartStopChar_;

    public static final int SECURITY_LEVEL_FIELD_NUMBER = 8;
    private int securityLevel_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<CodabarSettings, Builder>
    implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public CodeState getState() {
            return instance.getState();
        }

        /**
         * Sets the state field.
         * @param value The state to set.
         */
        public Builder setState(CodeState value) {
            copyOnWrite();
            instance.setState(value);
            return this;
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
                return new CodabarSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "state_",
                    "range_",
                    "clsiEditing_",
                    "notisEditing_",
                    "mod16CheckDigitVerification_",
                    "transmitCheckDigit_",
                    "lowerCaseStartStopChar_",
                    "securityLevel_",
                };
                String info =
                    "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CodabarSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (CodabarSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<CodabarSettings>(DEFAULT_INSTANCE);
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


    private static final CodabarSettings DEFAULT_INSTANCE;
    static {
        CodabarSettings defaultInstance = new CodabarSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            CodabarSettings.class, defaultInstance);
    }

    public static CodabarSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CodabarSettings> PARSER;
}
