package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Username/password credentials.
 */
public final class BasicAuth extends
    GeneratedMessageLite<BasicAuth, BasicAuth.Builder> implements
    MessageLiteOrBuilder {
    private static volatile Parser<BasicAuth> PARSER_;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int USERNAME_FIELD_NUMBER = 1;
    private static final BasicAuth DEFAULT_INSTANCE = new BasicAuth();
    private String username_ = "";
    private String password_ = "";
    static {
      GeneratedMessageLite.registerDefaultInstance(
        BasicAuth.class, DEFAULT_INSTANCE);
    }

    private BasicAuth() {}

    public static BasicAuth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * @return The username.
     */
    public String getUsername() {
      return username_;
    }

    /**
     * @return The password.
     */
    public String getPassword() {
      return password_;
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BasicAuth();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "username_",
              "password_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<BasicAuth> PARSER = PARSER_;
          if (PARSER == null) {
            synchronized (BasicAuth.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        BasicAuth>(DEFAULT_INSTANCE);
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
          BasicAuth, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
