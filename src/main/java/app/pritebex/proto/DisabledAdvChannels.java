package app.pritebex.proto;

import ble.config.BleChannel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DisabledAdvChannels extends GeneratedMessageLite<DisabledAdvChannels, DisabledAdvChannels.DisabledAdvChannelsBuilder> implements MessageLiteOrBuilder {
    private static final DisabledAdvChannels DEFAULT_INSTANCE;
    public static final int DISABLED_ADV_CHANNELS_FIELD_NUMBER = 1;
    private static volatile Parser<DisabledAdvChannels> PARSER;
    // Unknown channel numbers map to UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter<Integer, BleChannel> disabledAdvChannels_converter_ = new Internal.ListAdapter.Converter<Integer, BleChannel>() {
        @Override
        public BleChannel convert(Integer integer) {
            BleChannel channel = BleChannel.forNumber(integer);
            return channel == null ? BleChannel.UNRECOGNIZED : channel;
        }
    };
    private Internal.IntList disabledAdvChannels_ = GeneratedMessageLite.emptyIntList();
    private int disabledAdvChannelsMemoizedSerializedSize;

    private DisabledAdvChannels() {
    }

    public static final class DisabledAdvChannelsBuilder extends GeneratedMessageLite.Builder<DisabledAdvChannels, DisabledAdvChannelsBuilder> implements MessageLiteOrBuilder {
        private DisabledAdvChannelsBuilder() {
            super(DisabledAdvChannels.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DisabledAdvChannels();
            case NEW_BUILDER:
                return new DisabledAdvChannelsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c", new Object[]{"disabledAdvChannels_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DisabledAdvChannels> parser = PARSER;
                if (parser == null) {
                    synchronized (DisabledAdvChannels.class) {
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

    static {
        DisabledAdvChannels disabledAdvChannels = new DisabledAdvChannels();
        DEFAULT_INSTANCE = disabledAdvChannels;
        GeneratedMessageLite.registerDefaultInstance(DisabledAdvChannels.class, disabledAdvChannels);
    }
}
