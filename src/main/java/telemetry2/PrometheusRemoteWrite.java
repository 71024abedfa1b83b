package telemetry2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * Prometheus Remote Write propagation.
 * </pre>
 */
public final class PrometheusRemoteWrite extends
    GeneratedMessageLite<
        PrometheusRemoteWrite, PrometheusRemoteWrite.Builder> implements
    MessageLiteOrBuilder {
  private PrometheusRemoteWrite() {
    enabled_ = 0;
    url_ = "";
    apiKey_ = "";
    onlyOnSerialNumbers_ = emptyProtobufList();
  }

  public static final int ENABLED_FIELD_NUMBER = 1;
  private int enabled_;

  public static final int URL_FIELD_NUMBER = 2;
  private String url_;

  public static final int API_KEY_FIELD_NUMBER = 3;
  private String apiKey_;

  public static final int ONLY_ON_SERIAL_NUMBERS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<String> onlyOnSerialNumbers_;

  private static final PrometheusRemoteWrite DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PrometheusRemoteWrite();
    GeneratedMessageLite.registerDefaultInstance(PrometheusRemoteWrite.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          PrometheusRemoteWrite, Builder> implements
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
        return new PrometheusRemoteWrite();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "enabled_",
            "url_",
            "apiKey_",
            "onlyOnSerialNumbers_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u021a";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PrometheusRemoteWrite> parser = PARSER;
        if (parser == null) {
          synchronized (PrometheusRemoteWrite.class) {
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

  private static volatile Parser<PrometheusRemoteWrite> PARSER;
}
