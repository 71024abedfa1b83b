package ble.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class BeaconReceiverOptions extends GeneratedMessageLite<BeaconReceiverOptions, BeaconReceiverOptions.BeaconReceiverOptionsBuilder> implements MessageLiteOrBuilder {
    public static final int STATE_FIELD_NUMBER = 1;
    private static final BeaconReceiverOptions DEFAULT_INSTANCE;

    public static final class BeaconReceiverOptionsBuilder extends GeneratedMessageLite.Builder<BeaconReceiverOptions, BeaconReceiverOptionsBuilder> implements MessageLiteOrBuilder {
        private BeaconReceiverOptionsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new BeaconReceiverOptionsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[] {"state_"});
            case NEW_MUTABLE_INSTANCE:
                return new BeaconReceiverOptions();
            case GET_PARSER:
                Parser<BeaconReceiverOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (BeaconReceiverOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<BeaconReceiverOptions> PARSER;
    private int state_;

    static {
        DEFAULT_INSTANCE = new BeaconReceiverOptions();
        GeneratedMessageLite.registerDefaultInstance(BeaconReceiverOptions.class, DEFAULT_INSTANCE);
    }

    public BleState getState() {
        BleState result = BleState.forNumber(this.state_);
        return result == null ? BleState.UNRECOGNIZED : result;
    }

    private BeaconReceiverOptions() {
    }

    public static BeaconReceiverOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
