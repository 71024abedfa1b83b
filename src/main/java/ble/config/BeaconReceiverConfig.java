package ble.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BeaconReceiverConfig extends GeneratedMessageLite<BeaconReceiverConfig, BeaconReceiverConfig.BeaconReceiverConfigBuilder> implements MessageLiteOrBuilder {
    public static final int BEACON_RECEIVER_OPTIONS_FIELD_NUMBER = 1;
    private static final BeaconReceiverConfig DEFAULT_INSTANCE;
    private static volatile Parser<BeaconReceiverConfig> PARSER;
    private BeaconReceiverOptions beaconReceiverOptions_;

    public static final class BeaconReceiverConfigBuilder extends GeneratedMessageLite.Builder<BeaconReceiverConfig, BeaconReceiverConfigBuilder> implements MessageLiteOrBuilder {
        private BeaconReceiverConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new BeaconReceiverConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[] {"beaconReceiverOptions_"});
            case NEW_MUTABLE_INSTANCE:
                return new BeaconReceiverConfig();
            case GET_PARSER:
                Parser<BeaconReceiverConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (BeaconReceiverConfig.class) {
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

    static {
        DEFAULT_INSTANCE = new BeaconReceiverConfig();
        GeneratedMessageLite.registerDefaultInstance(BeaconReceiverConfig.class, DEFAULT_INSTANCE);
    }

    private BeaconReceiverConfig() {
    }

    public static BeaconReceiverConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public BeaconReceiverOptions getBeaconReceiverOptions() {
        return this.beaconReceiverOptions_ == null ? BeaconReceiverOptions.getDefaultInstance() : this.beaconReceiverOptions_;
    }
}
