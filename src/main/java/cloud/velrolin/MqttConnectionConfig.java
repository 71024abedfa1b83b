package cloud.velrolin;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class MqttConnectionConfig extends GeneratedMessageLite<MqttConnectionConfig,MqttConnectionConfig.MqttConnectionConfigBuilder> implements MessageLiteOrBuilder {
    private static final MqttConnectionConfig DEFAULT_INSTANCE;
    private static volatile Parser<MqttConnectionConfig> PARSER;
    public static final int PROTOCOL_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int USERNAME_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 4;
    public static final int REGION_FIELD_NUMBER = 5;
    public static final int TOPIC_PREFIX_FIELD_NUMBER = 6;
    private int protocol_;
    private String url_;
    private String username_;
    private String token_;
    private String region_;
    private String topicPrefix_;

    private MqttConnectionConfig() {
        this.url_ = "";
        this.username_ = "";
        this.token_ = "";
        this.region_ = "";
        this.topicPrefix_ = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new MqttConnectionConfig();
            case NEW_BUILDER:
                return new MqttConnectionConfig.MqttConnectionConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"protocol_", "url_", "username_", "token_", "region_", "topicPrefix_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(MqttConnectionConfig.class) {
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
        DEFAULT_INSTANCE = new MqttConnectionConfig();
        GeneratedMessageLite.registerDefaultInstance(MqttConnectionConfig.class, DEFAULT_INSTANCE);
    }

    public static final class MqttConnectionConfigBuilder extends GeneratedMessageLite.Builder<MqttConnectionConfig, MqttConnectionConfig.MqttConnectionConfigBuilder> implements MessageLiteOrBuilder {
        private MqttConnectionConfigBuilder() {
            super(MqttConnectionConfig.DEFAULT_INSTANCE);
        }

    }
}
