package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigResponse extends GeneratedMessageLite<ConfigResponse, ConfigResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIG_FIELD_NUMBER = 2;
    private static final ConfigResponse DEFAULT_INSTANCE;
    private static volatile Parser<ConfigResponse> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 1;
    private ScanAckConfig config_;
    private int statusCode_;

    private ConfigResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfigResponse.DEFAULT_INSTANCE);
        }

        public Builder setStatusCode(ResultCode value) {
            copyOnWrite();
            ((ConfigResponse) this.instance).setStatusCode(value);
            return this;
        }

        public Builder setConfig(ScanAckConfig value) {
            copyOnWrite();
            ((ConfigResponse) this.instance).setConfig(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0009", new Object[]{"statusCode_", "config_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigResponse.class) {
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
        ConfigResponse defaultInstance = new ConfigResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigResponse.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setStatusCode(ResultCode value) {
        this.statusCode_ = value.getNumber();
    }

    private void setConfig(ScanAckConfig value) {
        value.getClass();
        this.config_ = value;
    }
}
