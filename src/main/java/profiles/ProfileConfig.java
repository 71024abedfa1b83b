package profiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ProfileConfig extends GeneratedMessageLite<ProfileConfig, ProfileConfig.Builder> implements MessageLiteOrBuilder {
    public static final int CUSTOM_PROFILES_FIELD_NUMBER = 2;
    private static final ProfileConfig DEFAULT_INSTANCE;
    public static final int DEFAULT_PROFILE_FIELD_NUMBER = 1;
    public static final int MANIFEST_FIELD_NUMBER = 3;
    private static volatile Parser<ProfileConfig> PARSER;
    private Profile2 defaultProfile_;
    private ToolInfo manifest_;
    private Internal.ProtobufList<Profile2> customProfiles_ = GeneratedMessageLite.emptyProtobufList();

    private void setDefaultProfile(Profile2 value) { value.getClass(); this.defaultProfile_ = value; }
    private void addCustomProfiles(Profile2 value) { value.getClass(); if (!this.customProfiles_.isModifiable()) { this.customProfiles_ = GeneratedMessageLite.mutableCopy(this.customProfiles_); } this.customProfiles_.add(value); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private ProfileConfig() {
    }

    public Profile2 getDefaultProfile() {
        Profile2 profile2 = this.defaultProfile_;
        return profile2 == null ? Profile2.getDefaultInstance() : profile2;
    }

    public List<Profile2> getCustomProfilesList() {
        return this.customProfiles_;
    }

    public static ProfileConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ToolInfo getManifest() {
        ToolInfo toolInfo = this.manifest_;
        return toolInfo == null ? ToolInfo.getDefaultInstance() : toolInfo;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProfileConfig, ProfileConfig.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ProfileConfig.DEFAULT_INSTANCE);
        }
        public Builder setDefaultProfile(Profile2 value) { copyOnWrite(); instance.setDefaultProfile(value); return this; }
        public Builder addCustomProfiles(Profile2 value) { copyOnWrite(); instance.addCustomProfiles(value); return this; }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0009\u0002\u001b\u0003\u0009", new Object[]{"defaultProfile_", "customProfiles_", Profile2.class, "manifest_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileConfig.class) {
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
        ProfileConfig profileConfig = new ProfileConfig();
        DEFAULT_INSTANCE = profileConfig;
        GeneratedMessageLite.registerDefaultInstance(ProfileConfig.class, profileConfig);
    }
}
