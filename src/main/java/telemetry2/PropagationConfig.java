package telemetry2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * The telemetry propagation configuration.
 * </pre>
 */
public final class PropagationConfig extends
    GeneratedMessageLite<
        PropagationConfig, PropagationConfig.Builder> implements
    MessageLiteOrBuilder {
  private PropagationConfig() {
  }

  public static final int METRICS_PROPAGATION_FIELD_NUMBER = 1;
  private MetricsPropagation metricsPropagation_;

  public static final int LOG_PROPAGATION_FIELD_NUMBER = 2;
  private LogPropagation logPropagation_;

  private static final PropagationConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PropagationConfig();
    GeneratedMessageLite.registerDefaultInstance(PropagationConfig.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          PropagationConfig, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PropagationConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "metricsPropagation_",
            "logPropagation_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PropagationConfig> parser = PARSER;
        if (parser == null) {
          synchronized (PropagationConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private static volatile Parser<PropagationConfig> PARSER;
}
