package app.proto.model;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class UserRole extends z_2<UserRole, UserRole.UserRoleBuilder> implements s0_2 {
    public static final int ID_FIELD_NUMBER = 1;
    private static final UserRole DEFAULT_INSTANCE;
    private static volatile z0_2<UserRole> PARSER;
    public static final int REVISION_FIELD_NUMBER = 2;
    public static final int ROLE_FIELD_NUMBER = 3;
    private int revision_;
    private int role_;
    private String id_ = "";

    public static final class UserRoleBuilder extends z_2.a_2<UserRole, UserRole.UserRoleBuilder> implements s0_2 {
        private UserRoleBuilder() {
            super(UserRole.DEFAULT_INSTANCE);
        }
    }

    private UserRole() {
    }

    @Override
    protected final Object x(f_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserRole();
            case NEW_BUILDER:
                return new UserRoleBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"", "revision_", "role_"};
                return z_2.I(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                z0_2<UserRole> parser = PARSER;
                if (parser == null) {
                    synchronized (UserRole.class) {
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
        DEFAULT_INSTANCE = new UserRole();
        z_2.O(UserRole.class, DEFAULT_INSTANCE);
    }
}
