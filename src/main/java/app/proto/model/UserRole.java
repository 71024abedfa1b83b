package app.proto.model;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class UserRole extends GeneratedMessageLite<UserRole, UserRole.UserRoleBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final UserRole DEFAULT_INSTANCE;
    private static volatile Parser<UserRole> PARSER;
    public static final int REVISION_FIELD_NUMBER = 2;
    public static final int ROLE_FIELD_NUMBER = 3;
    private int revision_;
    private int role_;
    private String id_ = "";

    public static final class UserRoleBuilder extends GeneratedMessageLite.Builder<UserRole, UserRole.UserRoleBuilder> implements MessageLiteOrBuilder {
        private UserRoleBuilder() {
            super(UserRole.DEFAULT_INSTANCE);
        }
    }

    private UserRole() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserRole();
            case NEW_BUILDER:
                return new UserRoleBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "revision_", "role_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserRole> parser = PARSER;
                if (parser == null) {
                    synchronized (UserRole.class) {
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
        DEFAULT_INSTANCE = new UserRole();
        GeneratedMessageLite.registerDefaultInstance(UserRole.class, DEFAULT_INSTANCE);
    }
}
