package app.connection2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proxy.config.AuthConfig;
import proxy.config.ProxyProtocol;
import transport.ConnectionParameters;
import transport.QualityOfService;

public final class ConnectionConfig extends GeneratedMessageLite<ConnectionConfig, ConnectionConfig.ConnectionConfigBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENT_ID_FIELD_NUMBER = 3;
    public static final int CONNECTION_PARAMETERS_FIELD_NUMBER = 12;
    public static final int CREDENTIALS_FIELD_NUMBER = 7;
    public static final int DOMAIN_FIELD_NUMBER = 4;
    private static final ConnectionConfig DEFAULT_INSTANCE = new ConnectionConfig();
    private static volatile Parser<ConnectionConfig> PARSER = null;
    public static final int PORT_FIELD_NUMBER = 6;
    public static final int PROTOCOL_FIELD_NUMBER = 2;
    public static final int QOS_FIELD_NUMBER = 8;
    public static final int STATE_FIELD_NUMBER = 1;
    public static final int TOPIC_CONFIG_FIELD_NUMBER = 13;
    public static final int TOPIC_PREFIX_FIELD_NUMBER = 5;
    public static final int USE_DEVICE_SERIAL_IN_TOPIC_FIELD_NUMBER = 10;
    public static final int USE_SERIAL_NUMBER_AS_CLIENT_ID_FIELD_NUMBER = 11;
    public static final int USE_WEBSOCKETS_FIELD_NUMBER = 9;
    private ConnectionParameters connectionParameters_;
    private AuthConfig credentials_;
    private String clientId_ = "";
    private String domain_ = "";
    private int port_;
    private ProxyProtocol protocol_;
    private int qos_;
    private int state_;
    private TopicConfig topicConfig_;
    private String topicPrefix_ = "";
    private boolean useDeviceSerialInTopic_;
    private boolean useSerialNumberAsClientId_;
    private boolean useWebsockets_;

    private ConnectionConfig() {
    }

    public String getClientId() {
        return this.clientId_;
    }

    public int getPort() {
        return this.port_;
    }

    public ProxyProtocol getProtocol() {
        ProxyProtocol proxyProtocol = this.protocol_;
        return proxyProtocol == null ? ProxyProtocol.getDefaultInstance() : proxyProtocol;
    }

    public ConnectionParameters getConnectionParameters() {
        ConnectionParameters connectionParameters = this.connectionParameters_;
        return connectionParameters == null ? ConnectionParameters.getDefaultInstance() : connectionParameters;
    }

    public AuthConfig getCredentials() {
        AuthConfig authConfig = this.credentials_;
        return authConfig == null ? AuthConfig.getDefaultInstance() : authConfig;
    }

    public String getDomain() {
        return this.domain_;
    }

    public TopicConfig getTopicConfig() {
        TopicConfig topicConfig = this.topicConfig_;
        return topicConfig == null ? TopicConfig.getDefaultInstance() : topicConfig;
    }

    public boolean getUseDeviceSerialInTopic() {
        return this.useDeviceSerialInTopic_;
    }

    public boolean getUseSerialNumberAsClientId() {
        return this.useSerialNumberAsClientId_;
    }

    public boolean getUseWebsockets() {
        return this.useWebsockets_;
    }

    public static ConnectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public QualityOfService getQos() {
        QualityOfService qos = QualityOfService.forNumber(this.qos_);
        return qos == null ? QualityOfService.UNRECOGNIZED : qos;
    }

    public String getTopicPrefix() {
        return this.topicPrefix_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionConfig();
            case NEW_BUILDER:
                return new ConnectionConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0009\u0008\u000c\u0009\u0007\n\u0007\u000b\u0007\u000c\u0009\r\u0009", new Object[]{"state_", "protocol_", "clientId_", "domain_", "topicPrefix_", "port_", "credentials_", "qos_", "useWebsockets_", "useDeviceSerialInTopic_", "useSerialNumberAsClientId_", "connectionParameters_", "topicConfig_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConnectionConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionConfig.class) {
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

    public static final class ConnectionConfigBuilder extends GeneratedMessageLite.Builder<ConnectionConfig, ConnectionConfigBuilder> implements MessageLiteOrBuilder {
        private ConnectionConfigBuilder() {
            super(ConnectionConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConnectionConfig.class, DEFAULT_INSTANCE);
    }
}
