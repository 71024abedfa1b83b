package app.ble.beacon;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import device2.StateRequest;

public final class BleBeacon extends
        GeneratedMessageLite<BleBeacon, BleBeacon.Builder> implements MessageLiteOrBuilder {
    private BleBeacon() {
    }

    public static final int BLE_BEACON_FIELD_NUMBER = 1;
    private static final BleBeacon DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BleBeacon();
        GeneratedMessageLite.registerDefaultInstance(BleBeacon.class, DEFAULT_INSTANCE);
    }

    private StateRequest bleBeacon_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<BleBeacon, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BleBeacon();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bleBeacon_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BleBeacon> parser = PARSER;
                if (parser == null) {
                    synchronized (BleBeacon.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static volatile Parser<BleBeacon> PARSER;

    public static BleBeacon getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
