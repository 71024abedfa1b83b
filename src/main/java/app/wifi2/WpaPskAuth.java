package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;

public final class WpaPskAuth extends com.google.protobuf.GeneratedMessageLite<WpaPskAuth, WpaPskAuth.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<WpaPskAuth> PARSER;
    private static final WpaPskAuth DEFAULT_INSTANCE = new WpaPskAuth();
    public static final int PSK_FIELD_NUMBER = 1;
    private String psk_ = "";
    public static final int KEY_TYPE_FIELD_NUMBER = 2;
    private int keyType_;
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new WpaPskAuth();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"psk_", "keyType_"};
             return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             com.google.protobuf.Parser<WpaPskAuth> parser = PARSER;
             if (parser == null) {
                synchronized(WpaPskAuth.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WpaPskAuth>(DEFAULT_INSTANCE);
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

    private WpaPskAuth() {
    }

    static {
       GeneratedMessageLite.registerDefaultInstance(WpaPskAuth.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<WpaPskAuth, WpaPskAuth.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
       private Builder() {
          super(WpaPskAuth.DEFAULT_INSTANCE);
       }

    }
}
