package app.proto.model;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class ProfileInfo extends z_2<ProfileInfo, ProfileInfo.ProfileInfoBuilder> implements s0_2 {
    private static final ProfileInfo DEFAULT_INSTANCE;
    private static volatile z0_2<ProfileInfo> PARSER;
    public static final int PROFILE_FIELD_NUMBER = 1;
    public static final int REVISION_FIELD_NUMBER = 2;
    private int revision_;
    private String profile_ = "";

    public static final class ProfileInfoBuilder extends z_2.a_2<ProfileInfo, ProfileInfo.ProfileInfoBuilder> implements s0_2 {
        private ProfileInfoBuilder() {
            super(ProfileInfo.DEFAULT_INSTANCE);
        }
    }

    private ProfileInfo() {
    }

    @Override
    protected final Object x(f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileInfo();
            case NEW_BUILDER:
                return new ProfileInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"profile_", "revision_"};
                return z_2.I(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<ProfileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2<>(DEFAULT_INSTANCE);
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
        z_2.O(ProfileInfo.class, DEFAULT_INSTANCE);
    }
}
