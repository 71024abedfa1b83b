package app.network;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.interfaces.NetworkInterface;

public final class NetworkState extends GeneratedMessageLite<NetworkState, NetworkState.Builder> implements MessageLiteOrBuilder {
    public static final int NETWORK_INTERFACES_FIELD_NUMBER = 2;
    private static volatile Parser<NetworkState> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 1;
    // Maps stored enum numbers to values; unknown numbers become UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<Integer, NetworkInterface> networkInterfaces_converter_ = new Internal.ListAdapter.Converter<Integer, NetworkInterface>() {
        @Override
        public NetworkInterface convert(Integer number) {
            NetworkInterface networkInterface = NetworkInterface.forNumber(number);
            return networkInterface == null ? NetworkInterface.UNRECOGNIZED : networkInterface;
        }
    };
    private static final NetworkState DEFAULT_INSTANCE;
    private Internal.IntList networkInterfaces_;
    private int networkInterfacesMemoizedSerializedSize;
    private int state_;

    public static final class Builder extends GeneratedMessageLite.Builder<NetworkState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NetworkState.DEFAULT_INSTANCE);
        }
    }

    private NetworkState() {
        this.networkInterfaces_ = GeneratedMessageLite.emptyIntList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"state_", "networkInterfaces_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u002c", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkState> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<NetworkState> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new NetworkState();
        GeneratedMessageLite.registerDefaultInstance(NetworkState.class, DEFAULT_INSTANCE);
    }
}
