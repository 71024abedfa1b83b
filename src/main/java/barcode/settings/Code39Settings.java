package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Code39Settings extends
        GeneratedMessageLite<Code39Settings, Code39Settings.Builder> implements
        MessageLiteOrBuilder {

    private Code39Settings() {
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

    public static final int REDUCED_QUIET_ZONE_FIELD_NUMBER = 3;
    private int reducedQuietZone_;

    public static final int CHECK_DIGIT_VERIFICATION_FIELD_NUMBER = 4;
    private int checkDigitVerification_;

    public static final int TRANSMIT_CHECK_DIGIT_FIELD_NUMBER = 5;
    private int transmitCheckDigit_;

    public static final int CONVERT_TO_CODE_32_FIELD_NUMBER = 6;
    private int convertToCode32_;

    public static final int CODE_32_PREFIX_FIELD_NUMBER = 7;
    private int code32Prefix_;

    public static final int TRIOPTIC_CODE_39_FIELD_NUMBER = 8;
    private int triopticCode39_;

    public static final int FULL_ASCII_CONVERSION_FIELD_NUMBER = 9;
    private int fullAsciiConversion_;

    public static final int SECURITY_LEVEL_FIELD_NUMBER = 10;
    private int securityLevel_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<Code39Settings, Builder>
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
                return new Code39Settings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "state_",
                    "range_",
                    "reducedQuietZone_",
                    "checkDigitVerification_",
                    "transmitCheckDigit_",
                    "convertToCode32_",
                    "code32Prefix_",
                    "triopticCode39_",
                    "fullAsciiConversion_",
                    "securityLevel_",
                };
                String info =
                    "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u0004\n\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Code39Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Code39Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<Code39Settings>(DEFAULT_INSTANCE);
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


    private static final Code39Settings DEFAULT_INSTANCE;
    static {
        Code39Settings defaultInstance = new Code39Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            Code39Settings.class, defaultInstance);
    }

    public static Code39Settings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Code39Settings> PARSER;
}
