package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NetworkParameters extends GeneratedMessageLite<NetworkParameters, NetworkParameters.NetworkParametersBuilder> implements MessageLiteOrBuilder
{
    private static final NetworkParameters DEFAULT_INSTANCE;
    private static volatile Parser<NetworkParameters> PARSER = null;
    public static final int WIFI_SLEEP_FIELD_NUMBER = 1;
    private WifiSleepParameters wifiSleep_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)NetworkParameters.class, DEFAULT_INSTANCE = new NetworkParameters());
    }
    
    private NetworkParameters() {
    }
    
    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new NetworkParameters();
            }
            case NEW_BUILDER: {
                return new NetworkParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "wifiSleep_" };
                return newMessageInfo(NetworkParameters.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return NetworkParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = NetworkParameters.PARSER;
                if (o == null) {
                    synchronized (NetworkParameters.class) {
                        o = NetworkParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(NetworkParameters.DEFAULT_INSTANCE);
                            NetworkParameters.PARSER = (Parser<NetworkParameters>)o;
                        }
                    }
                }
                return o;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class NetworkParametersBuilder extends Builder<NetworkParameters, NetworkParametersBuilder> implements MessageLiteOrBuilder
    {
        private NetworkParametersBuilder() {
            super(NetworkParameters.DEFAULT_INSTANCE);
        }
    }
}
