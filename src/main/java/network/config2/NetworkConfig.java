package network.config2;

import app.device3.DeviceSettings2;

import app.wifi2.WifiAuthList;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import ipconfig.IpSettings;

import cyrenex.ProxySettings;

public final class NetworkConfig extends GeneratedMessageLite<NetworkConfig, NetworkConfig.Builder> implements MessageLiteOrBuilder {
    private static final NetworkConfig DEFAULT_INSTANCE;
    public static final int ETHERNET_FIELD_NUMBER = 2;
    public static final int INTERFACE_SETTINGS_FIELD_NUMBER = 3;
    private static volatile Parser<NetworkConfig> PARSER = null;
    public static final int PROXY_SETTINGS_FIELD_NUMBER = 4;
    public static final int WIFI_FIELD_NUMBER = 1;
    private DeviceSettings2 ethernet_;
    private IpSettings interfaceSettings_;
    private ProxySettings proxySettings_;
    private WifiAuthList wifi_;

    private NetworkConfig() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objectInfoFields = new Object[]{"wifi_", "ethernet_", "interfaceSettings_", "proxySettings_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009", objectInfoFields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NetworkConfig> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (NetworkConfig.class) {
                        Parser<NetworkConfig> tmpPARSER2 = PARSER;
                        tmpPARSER = tmpPARSER2;
                        if (tmpPARSER2 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<NetworkConfig> parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            tmpPARSER = parser;
                            PARSER = parser;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        NetworkConfig defaultInstance = new NetworkConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NetworkConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NetworkConfig.DEFAULT_INSTANCE);
        }
    }
}
