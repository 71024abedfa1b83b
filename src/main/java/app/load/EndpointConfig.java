package app.load;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EndpointConfig extends
    GeneratedMessageLite<
        EndpointConfig, EndpointConfig.Builder>
    implements
    MessageLiteOrBuilder {
  private EndpointConfig() {
    host_ = "";
  }

  public static final int HOST_FIELD_NUMBER = 1;
  private String host_;

  public static final int PORT_FIELD_NUMBER = 2;
  private int port_;

  public static final int DURATION_FIELD_NUMBER = 3;
  private Duration duration_;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          EndpointConfig, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EndpointConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "host_",
            "port_",
            "duration_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EndpointConfig> parser = PARSER;
        if (parser == null) {
          synchronized (EndpointConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EndpointConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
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

  private static final EndpointConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EndpointConfig();
    GeneratedMessageLite.registerDefaultInstance(
        EndpointConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<EndpointConfig> PARSER;
}
