package cyrenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudGatewayConfig extends
        GeneratedMessageLite<
                CloudGatewayConfig, CloudGatewayConfig.CloudGatewayConfigBuilder> implements
        MessageLiteOrBuilder {
    private CloudGatewayConfig() {
    }

    public static final int GATEWAY_NAME_FIELD_NUMBER = 1;
    private String gatewayName_ = "";

    public static final int PROFILE_FIELD_NUMBER = 2;
    private String profile_ = "";

    public static final int CERTIFICATE_FILE_FIELD_NUMBER = 3;
    private String certificateFile_ = "";

    public static final int KEY_FILE_FIELD_NUMBER = 4;
    private String keyFile_ = "";

    public static final int IOT_HOST_FIELD_NUMBER = 5;
    private String iotHost_ = "";

    public static final int IOT_PORT_FIELD_NUMBER = 6;
    private int iotPort_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CloudGatewayConfig();
            }
            case NEW_BUILDER: {
                return new CloudGatewayConfigBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved by the protobuf runtime
                Object[] objects = new Object[]{
                        "gatewayName_",
                        "profile_",
                        "certificateFile_",
                        "keyFile_",
                        "iotHost_",
                        "iotPort_",
                };
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CloudGatewayConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CloudGatewayConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CloudGatewayConfig>(
                                            DEFAULT_INSTANCE);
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


    private static final CloudGatewayConfig DEFAULT_INSTANCE;

    static {
        CloudGatewayConfig defaultInstance = new CloudGatewayConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CloudGatewayConfig.class, defaultInstance);
    }

    private static volatile Parser<CloudGatewayConfig> PARSER;

    public static final class CloudGatewayConfigBuilder extends
            GeneratedMessageLite.Builder<
                    CloudGatewayConfig, CloudGatewayConfigBuilder> implements
            MessageLiteOrBuilder {
        private CloudGatewayConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
