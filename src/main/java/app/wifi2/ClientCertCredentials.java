package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientCertCredentials extends com.google.protobuf.GeneratedMessageLite<ClientCertCredentials, ClientCertCredentials.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ClientCertCredentials() {
       identity_ = "";
       userCertPath_ = "";
       privateKeyPath_ = "";
       privateKeyPassword_ = "";
    }

    private static volatile Parser<ClientCertCredentials> PARSER;
    private static final ClientCertCredentials DEFAULT_INSTANCE = new ClientCertCredentials();

    // ===== Field identity =====
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private String identity_;

    // ===== Field user_cert_path =====
    public static final int USER_CERT_PATH_FIELD_NUMBER = 2;
    private String userCertPath_;

    // ===== Field private_key_path =====
    public static final int PRIVATE_KEY_PATH_FIELD_NUMBER = 3;
    private String privateKeyPath_;

    // ===== Field private_key_password =====
    public static final int PRIVATE_KEY_PASSWORD_FIELD_NUMBER = 4;
    private String privateKeyPassword_;

    public static final class Builder extends GeneratedMessageLite.Builder<ClientCertCredentials, ClientCertCredentials.Builder> implements MessageLiteOrBuilder {
       private Builder() {
          super(ClientCertCredentials.DEFAULT_INSTANCE);
       }

    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new ClientCertCredentials();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"identity_", "userCertPath_", "privateKeyPath_", "privateKeyPassword_"};
             return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             Parser<ClientCertCredentials> parser = PARSER;
             if (parser == null) {
                synchronized(ClientCertCredentials.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ClientCertCredentials>(DEFAULT_INSTANCE);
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

    static {
       GeneratedMessageLite.registerDefaultInstance(ClientCertCredentials.class, DEFAULT_INSTANCE);
    }
}
