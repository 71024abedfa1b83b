package cloud.velrolin;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.wifi2.WifiNetwork;

public  final class DeviceProvisioning extends GeneratedMessageLite<DeviceProvisioning,DeviceProvisioning.DeviceProvisioningBuilder> implements MessageLiteOrBuilder {
    private static final DeviceProvisioning DEFAULT_INSTANCE;
    private static volatile Parser<DeviceProvisioning> PARSER;
    private int endpointCase_;
    private Object endpoint_;
    public static final int WIFI_AUTH_FIELD_NUMBER = 1;
    public static final int CERTIFICATE_PROVISION_FIELD_NUMBER = 2;
    public static final int TOKEN_PROVISION_FIELD_NUMBER = 3;
    private WifiNetwork wifiAuth_;

    private DeviceProvisioning() {
        this.endpointCase_ = 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceProvisioning();
            case NEW_BUILDER:
                return new DeviceProvisioning.DeviceProvisioningBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"endpoint_", "endpointCase_", "wifiAuth_", MqttProvisioning.class, MqttConnectionConfig.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u003c\u0000\u0003\u003c\u0000", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(DeviceProvisioning.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }




    static {
        DEFAULT_INSTANCE = new DeviceProvisioning();
        GeneratedMessageLite.registerDefaultInstance(DeviceProvisioning.class, DEFAULT_INSTANCE);
    }

    public static final class DeviceProvisioningBuilder extends GeneratedMessageLite.Builder<DeviceProvisioning,DeviceProvisioning.DeviceProvisioningBuilder> implements MessageLiteOrBuilder {
        private DeviceProvisioningBuilder() {
            super(DeviceProvisioning.DEFAULT_INSTANCE);
        }

    }
}
