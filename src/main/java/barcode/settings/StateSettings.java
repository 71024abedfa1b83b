package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateSettings extends
        GeneratedMessageLite<StateSettings, StateSettings.Builder> implements
        MessageLiteOrBuilder {

    private StateSettings() {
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<StateSettings, Builder>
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
                return new StateSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "state_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StateSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (StateSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<StateSettings>(DEFAULT_INSTANCE);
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


    private static final StateSettings DEFAULT_INSTANCE;
    static {
        StateSettings defaultInstance = new StateSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            StateSettings.class, defaultInstance);
    }

    public static StateSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StateSettings> PARSER;
}
