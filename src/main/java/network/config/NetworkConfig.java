package network.config;

import app.tcpdump.proto.TcpdumpConfig;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NetworkConfig extends GeneratedMessageLite<NetworkConfig, NetworkConfig.NetworkConfigBuilder> implements MessageLiteOrBuilder {
    public static final int NETWORK_FIELD_NUMBER = 1;
    private static final NetworkConfig DEFAULT_INSTANCE;
    private static volatile Parser<NetworkConfig> PARSER;
    private TcpdumpConfig network_;

    public static final class NetworkConfigBuilder extends GeneratedMessageLite.Builder<NetworkConfig, NetworkConfigBuilder> implements MessageLiteOrBuilder {
        private NetworkConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new NetworkConfig();
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new NetworkConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[] {"network_"});
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig();
            case GET_PARSER:
                Parser<NetworkConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkConfig.class) {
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

    private NetworkConfig() {
    }
}
