package config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfileUpdate extends GeneratedMessageLite<ProfileUpdate, ProfileUpdate.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVE_FIELD_NUMBER = 4;
    private static final ProfileUpdate DEFAULT_INSTANCE;
    private static volatile Parser<ProfileUpdate> PARSER = null;
    public static final int PREVIOUS_REVISION_FIELD_NUMBER = 3;
    public static final int PROFILE_FIELD_NUMBER = 1;
    public static final int UPDATE_REVISION_FIELD_NUMBER = 2;
    private boolean active_;
    private int previousRevision_;
    private String profile_ = "";
    private int updateRevision_;

    static {
        ProfileUpdate profileUpdate = new ProfileUpdate();
        DEFAULT_INSTANCE = profileUpdate;
        GeneratedMessageLite.registerDefaultInstance(ProfileUpdate.class, profileUpdate);
    }

    private ProfileUpdate() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p1, Object p2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0007", new Object[]{"profile_", "updateRevision_", "previousRevision_", "active_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileUpdate> parser = PARSER;
                if (parser == null) {
                    Class<ProfileUpdate> cls = ProfileUpdate.class;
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

    public static final class Builder extends GeneratedMessageLite.Builder<ProfileUpdate, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ProfileUpdate.DEFAULT_INSTANCE);
        }
    }
}
