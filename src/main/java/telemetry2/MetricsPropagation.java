package telemetry2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * Metrics propagation.
 * </pre>
 */
public final class MetricsPropagation extends
    GeneratedMessageLite<
        MetricsPropagation, MetricsPropagation.Builder> implements
    MessageLiteOrBuilder {
  private MetricsPropagation() {
  }

  public static final int PROMETHEUS_REMOTE_WRITE_FIELD_NUMBER = 1;
  private PrometheusRemoteWrite prometheusRemoteWrite_;

  private static final MetricsPropagation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricsPropagation();
    GeneratedMessageLite.registerDefaultInstance(MetricsPropagation.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          MetricsPropagation, Builder> implements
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
        return new MetricsPropagation();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "prometheusRemoteWrite_",
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MetricsPropagation> parser = PARSER;
        if (parser == null) {
          synchronized (MetricsPropagation.class) {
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

  private static volatile Parser<MetricsPropagation> PARSER;
}
