package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;

public final class EapAuth extends com.google.protobuf.GeneratedMessageLite<EapAuth, EapAuth.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<EapAuth> PARSER;
    private static final EapAuth DEFAULT_INSTANCE = new EapAuth();
    private int eapAuthCase_ = 0;
    private Object eapAuth_ = null;
    public static final int ANONYMOUS_IDENTITY_FIELD_NUMBER = 1;
    private String anonymousIdentity_ = "";
    public static final int DOMAIN_FIELD_NUMBER = 2;
    private String domain_ = "";
    public static final int CA_CERT_PATH_FIELD_NUMBER = 3;
    private String caCertPath_ = "";
    public static final int KEY_TYPE_FIELD_NUMBER = 7;
    private int keyType_;
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new EapAuth();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"eapAuth_", "eapAuthCase_", "anonymousIdentity_", "domain_", "caCertPath_", ClientCertCredentials.class, PeapCredentials.class, EapCredentials.class, "keyType_"};
             return newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u0004",
                objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             com.google.protobuf.Parser<EapAuth> parser = PARSER;
             if (parser == null) {
                synchronized(EapAuth.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EapAuth>(DEFAULT_INSTANCE);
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

    public static final int EAP_TLS_FIELD_NUMBER = 4;

    public static final int PEAP_FIELD_NUMBER = 5;

    public static final int EAP_TTLS_FIELD_NUMBER = 6;

    private EapAuth() {
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EapAuth, EapAuth.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
       private Builder() {
          super(EapAuth.DEFAULT_INSTANCE);
       }
    }

    static {
       GeneratedMessageLite.registerDefaultInstance(EapAuth.class, DEFAULT_INSTANCE);
    }
}
