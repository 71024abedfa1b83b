package config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfileConfiguration extends GeneratedMessageLite<ProfileConfiguration, ProfileConfiguration.Builder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_ID_FIELD_NUMBER = 3;
    public static final int CONFIGURATION_TAG_FIELD_NUMBER = 4;
    private static final ProfileConfiguration DEFAULT_INSTANCE;
    public static final int PROFILE_FIELD_NUMBER = 1;
    private static volatile Parser<ProfileConfiguration> PARSER = null;
    public static final int REVISION_FIELD_NUMBER = 2;
    private int configurationTag_;
    private String profile_ = "";
    private int revision_;
    private String configurationId_ = "";

    static {
        ProfileConfiguration profileConfiguration = new ProfileConfiguration();
        DEFAULT_INSTANCE = profileConfiguration;
        GeneratedMessageLite.registerDefaultInstance(ProfileConfiguration.class, profileConfiguration);
    }

    private ProfileConfiguration() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke m, Object p0, Object p1) {
        switch (m) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileConfiguration();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0004", new Object[]{"profile_", "revision_", "configurationId_", "configurationTag_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileConfiguration> parser = PARSER;
                if (parser == null) {
                    Class<ProfileConfiguration> cls = ProfileConfiguration.class;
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

    public static final class Builder extends GeneratedMessageLite.Builder<ProfileConfiguration, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ProfileConfiguration.DEFAULT_INSTANCE);
        }
    }
}
