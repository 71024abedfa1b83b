package config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigurationUpdate extends GeneratedMessageLite<ConfigurationUpdate, ConfigurationUpdate.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_ID_FIELD_NUMBER = 2;
    public static final int CONFIGURATION_TAG_FIELD_NUMBER = 3;
    private static final ConfigurationUpdate DEFAULT_INSTANCE;
    private static volatile Parser<ConfigurationUpdate> PARSER = null;
    public static final int UPDATED_FIELD_NUMBER = 1;
    private int configurationTag_;
    private Internal.ProtobufList<ProfileUpdate> updated_ = GeneratedMessageLite.emptyProtobufList();
    private String configurationId_ = "";

    static {
        ConfigurationUpdate configurationUpdate = new ConfigurationUpdate();
        DEFAULT_INSTANCE = configurationUpdate;
        GeneratedMessageLite.registerDefaultInstance(ConfigurationUpdate.class, configurationUpdate);
    }

    private ConfigurationUpdate() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p0, Object p1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigurationUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u0004", new Object[]{"updated_", ProfileUpdate.class, "configurationId_", "configurationTag_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigurationUpdate> parser = PARSER;
                if (parser == null) {
                    Class<ConfigurationUpdate> cls = ConfigurationUpdate.class;
                    synchronized (cls) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigurationUpdate, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfigurationUpdate.DEFAULT_INSTANCE);
        }
    }
}
