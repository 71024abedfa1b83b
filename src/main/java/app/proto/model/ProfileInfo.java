package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ProfileInfo extends GeneratedMessageLite<ProfileInfo, ProfileInfo.ProfileInfoBuilder> implements MessageLiteOrBuilder {
    private static final ProfileInfo DEFAULT_INSTANCE;
    private static volatile Parser<ProfileInfo> PARSER;
    public static final int PROFILE_FIELD_NUMBER = 1;
    public static final int REVISION_FIELD_NUMBER = 2;
    private int revision_;
    private String profile_ = "";

    public static final class ProfileInfoBuilder extends GeneratedMessageLite.Builder<ProfileInfo, ProfileInfo.ProfileInfoBuilder> implements MessageLiteOrBuilder {
        private ProfileInfoBuilder() {
            super(ProfileInfo.DEFAULT_INSTANCE);
        }
    }

    private ProfileInfo() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileInfo();
            case NEW_BUILDER:
                return new ProfileInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"profile_", "revision_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ProfileInfo();
        GeneratedMessageLite.registerDefaultInstance(ProfileInfo.class, DEFAULT_INSTANCE);
    }
}
