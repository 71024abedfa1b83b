package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AlertTimeouts extends
    GeneratedMessageLite<
        AlertTimeouts, AlertTimeouts.Builder> implements
    MessageLiteOrBuilder {
  private AlertTimeouts() {}
  public static final int GATEKEEPER_FIELD_NUMBER = 1;
  private TapeState gatekeeper_;
  public static final int BOUNDARY_ALERT_TIMEOUT_FIELD_NUMBER = 2;
  private TapeState boundaryAlertTimeout_;
  public static final int PING_FIELD_NUMBER = 3;
  private TapeState ping_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AlertTimeouts();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "gatekeeper_",
            "boundaryAlertTimeout_",
            "ping_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AlertTimeouts> parser = PARSER;
        if (parser == null) {
          synchronized (AlertTimeouts.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AlertTimeouts>(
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


  private static final AlertTimeouts DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AlertTimeouts();
    GeneratedMessageLite.registerDefaultInstance(
        AlertTimeouts.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AlertTimeouts, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<AlertTimeouts> PARSER;
}
