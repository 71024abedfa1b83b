package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EapCredentials extends GeneratedMessageLite<EapCredentials, EapCredentials.Builder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private String identity_ = "";
    public static final int PASSWORD_FIELD_NUMBER = 2;
    private String password_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new EapCredentials();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"identity_", "password_", "innerAuth_"};
             return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004", objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             Parser<EapCredentials> parser = PARSER;
             if (parser == null) {
                synchronized(EapCredentials.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EapCredentials>(DEFAULT_INSTANCE);
                      PARSER = parser;
                   }
                }
             }

             return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
             return (byte)1;
          case SET_MEMOIZED_IS_INITIALIZED:
             return null;
          default:
             throw new UnsupportedOperationException();
       }
    }

    private EapCredentials() {
    }

    public static final int INNER_AUTH_FIELD_NUMBER = 3;
    private int innerAuth_;

    private static volatile Parser<EapCredentials> PARSER;
    private static final EapCredentials DEFAULT_INSTANCE = new EapCredentials();

    static {
       GeneratedMessageLite.registerDefaultInstance(EapCredentials.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EapCredentials, EapCredentials.Builder> implements MessageLiteOrBuilder {
       private Builder() {
          super(EapCredentials.DEFAULT_INSTANCE);
       }
    }
}
