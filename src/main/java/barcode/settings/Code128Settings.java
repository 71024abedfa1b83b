package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Code128Settings extends
        GeneratedMessageLite<Code128Settings, Code128Settings.Builder> implements
        MessageLiteOrBuilder {

    private Code128Settings() {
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

    public static final int STRIP_FNC4_FIELD_NUMBER = 4;
    private int stripFnc4_;

    public static final int SECURITY_LEVEL_FIELD_NUMBER = 5;
    private int securityLevel_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<Code128Settings, Builder>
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
                return new Code128Settings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "state_",
                    "range_",
                    "reducedQuietZone_",
                    "stripFnc4_",
                    "securityLevel_",
                };
                String info =
                    "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Code128Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Code128Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<Code128Settings>(DEFAULT_INSTANCE);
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


    private static final Code128Settings DEFAULT_INSTANCE;
    static {
        Code128Settings defaultInstance = new Code128Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            Code128Settings.class, defaultInstance);
    }

    public static Code128Settings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Code128Settings> PARSER;
}
