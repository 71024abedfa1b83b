package cloud.velrolin;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class MqttProvisioning extends GeneratedMessageLite<MqttProvisioning,MqttProvisioning.MqttProvisioningBuilder> implements MessageLiteOrBuilder {
    private static final MqttProvisioning DEFAULT_INSTANCE;
    private static volatile Parser<MqttProvisioning> PARSER;
    public static final int MQTT_ENDPOINT_FIELD_NUMBER = 1;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 2;
    public static final int CERTIFICATE_FIELD_NUMBER = 3;
    public static final int TEMPLATE_ID_FIELD_NUMBER = 4;
    private String mqttEndpoint_ = "";
    private String customerId_ = "";
    private ByteString certificate_;
    private String templateId_;

    private MqttProvisioning() {
        this.certificate_ = ByteString.EMPTY;
        this.templateId_ = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new MqttProvisioning();
            case NEW_BUILDER:
                return new MqttProvisioning.MqttProvisioningBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"mqttEndpoint_", "customerId_", "certificate_", "templateId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n\u0004\u0208", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(MqttProvisioning.class) {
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
        DEFAULT_INSTANCE = new MqttProvisioning();
        GeneratedMessageLite.registerDefaultInstance(MqttProvisioning.class, DEFAULT_INSTANCE);
    }

    public static final class MqttProvisioningBuilder extends GeneratedMessageLite.Builder<MqttProvisioning,MqttProvisioning.MqttProvisioningBuilder> implements MessageLiteOrBuilder {
        private MqttProvisioningBuilder() {
            super(MqttProvisioning.DEFAULT_INSTANCE);
        }

    }
}
