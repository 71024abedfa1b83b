package rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class StateConfig extends
        GeneratedMessageLite<StateConfig, StateConfig.Builder>
        implements
        MessageLiteOrBuilder {
    public static final int SETTINGS_FIELD_NUMBER = 2;
    private static final StateConfig DEFAULT_INSTANCE;
    public static final int STATE_FIELD_NUMBER = 1;
    private static volatile Parser<StateConfig> PARSER;

    static {
        StateConfig defaultInstance = new StateConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StateConfig.class, defaultInstance);
    }

    private ScanSettings settings_;
    private int state_;

    private void setState(BleState value) { this.state_ = value.getNumber(); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private StateConfig() {
    }

    public static StateConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public BleState getState() {
        BleState result = BleState.forNumber(state_);
        return result == null ? BleState.UNRECOGNIZED : result;
    }

    // Dispatch used by the protobuf lite runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StateConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"state_", "settings_",};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StateConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (StateConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<StateConfig>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public ScanSettings getSettings() {
        return settings_ == null ? ScanSettings.getDefaultInstance() :
                settings_;
    }

    public boolean hasSettings() {
        return settings_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StateConfig, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setState(BleState value) { copyOnWrite(); instance.setState(value); return this; }

    }
}
