package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Authentication method: either basic (username/password) or none.
 */
public final class AuthConfig extends
    GeneratedMessageLite<AuthConfig, AuthConfig.Builder> implements
    MessageLiteOrBuilder {
    public static final int BASIC_AUTH_FIELD_NUMBER = 1;
    public static final int NO_AUTH_FIELD_NUMBER = 2;
    private static volatile Parser<AuthConfig> PARSER_;
    private static final AuthConfig DEFAULT_INSTANCE = new AuthConfig();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        AuthConfig.class, DEFAULT_INSTANCE);
    }

    private Object method_;
    private int methodCase_ = 0;

    private AuthConfig() {}

    public static AuthConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * @return The basicAuth, or its default instance if another method is set.
     */
    public BasicAuth getBasicAuth() {
      if (methodCase_ == 1) {
         return (BasicAuth) method_;
      }
      return BasicAuth.getDefaultInstance();
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AuthConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "method_",
              "methodCase_",
              BasicAuth.class,
              NoAuth.class,
            };
            String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AuthConfig> PARSER = PARSER_;
          if (PARSER == null) {
            synchronized (AuthConfig.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        AuthConfig>(DEFAULT_INSTANCE);
                PARSER_ = PARSER;
              }
            }
          }
          return PARSER;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AuthConfig, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
