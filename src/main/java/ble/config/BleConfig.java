package ble.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BleConfig extends GeneratedMessageLite<BleConfig, BleConfig.BleConfigBuilder> implements MessageLiteOrBuilder {
    public static final int ADVERTISER_OPTIONS_FIELD_NUMBER = 5;
    public static final int BEACON_RECEIVER_OPTIONS_FIELD_NUMBER = 4;
    private static final BleConfig DEFAULT_INSTANCE;
    private static final Internal.ListAdapter.Converter<Integer, BleChannel> enabledBleChannels_converter_;
    public static final int ENABLED_BLE_CHANNELS_FIELD_NUMBER = 3;
    public static final int MAX_CONNECTIONS_FIELD_NUMBER = 2;
    private static volatile Parser<BleConfig> PARSER;
    public static final int STATE_FIELD_NUMBER = 1;

    public static final class BleConfigBuilder extends GeneratedMessageLite.Builder<BleConfig, BleConfigBuilder> implements MessageLiteOrBuilder {
        private BleConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new BleConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u002c\u0004\u0009\u0005\u0009", new Object[] {"state_", "maxConnections_", "enabledBleChannels_", "beaconReceiverOptions_", "advertiserOptions_"});
            case NEW_MUTABLE_INSTANCE:
                return new BleConfig();
            case GET_PARSER:
                Parser<BleConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (BleConfig.class) {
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

    private int enabledBleChannelsMemoizedSerializedSize;
    private AdvertiserOptions advertiserOptions_;
    private BeaconReceiverOptions beaconReceiverOptions_;
    private int maxConnections_;
    private int state_;
    private Internal.IntList enabledBleChannels_ = GeneratedMessageLite.emptyIntList();

    static {
        DEFAULT_INSTANCE = new BleConfig();
        GeneratedMessageLite.registerDefaultInstance(BleConfig.class, DEFAULT_INSTANCE);

        // Unknown channel numbers map to UNRECOGNIZED instead of null.
        enabledBleChannels_converter_ = new Internal.ListAdapter.Converter<Integer, BleChannel>() {
            @Override
            public BleChannel convert(Integer from) {
                BleChannel result = BleChannel.forNumber(from.intValue());
                return result == null ? BleChannel.UNRECOGNIZED : result;
            }
        };
    }

    private BleConfig() {
    }
}
