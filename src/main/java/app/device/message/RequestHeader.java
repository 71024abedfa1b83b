package app.device.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import signature.Signature;

/**
 * == Request Header
 */
public final class RequestHeader extends GeneratedMessageLite<
    RequestHeader, RequestHeader.RequestHeaderBuilder> implements
    MessageLiteOrBuilder {
  private RequestHeader() {
    correlation_ = 0L;
  }
  public static final int CORRELATION_FIELD_NUMBER = 1;
  private long correlation_;
  /**
   * Correlation
   * ID the host app may use to correlate responses
   */
public long getCorrelation() {
    return correlation_;
  }
   private void setCorrelation(long value) {
    
    correlation_ = value;
    }
  
  public static final int SENT_TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Time the client sent this message
   */
  private Timestamp sentTimestamp_;
  
  public static final int SIGNATURE_FIELD_NUMBER = 3;
  private Signature signature_;
  
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RequestHeader();
      }
      case NEW_BUILDER: {
        return new RequestHeaderBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "correlation_",
            "sentTimestamp_",
            "signature_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0009\u0003\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RequestHeader> parser = PARSER;
        if (parser == null) {
          synchronized (RequestHeader.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RequestHeader>(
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


  private static final RequestHeader DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RequestHeader();
    GeneratedMessageLite.registerDefaultInstance(
        RequestHeader.class, DEFAULT_INSTANCE);
  }

  public static RequestHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RequestHeaderBuilder newBuilder() {
    return (RequestHeaderBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile Parser<RequestHeader> PARSER;
  public static final class RequestHeaderBuilder extends
      GeneratedMessageLite.Builder<
        RequestHeader, RequestHeaderBuilder> implements
      MessageLiteOrBuilder {
    // Construct using RequestHeader.newBuilder()
    private RequestHeaderBuilder() {
      super(DEFAULT_INSTANCE);
    }


      /**
       * Correlation
       * ID the host app may use to correlate responses
       */
    public RequestHeaderBuilder setCorrelation(long value) {
      copyOnWrite();
      ((RequestHeader) instance).setCorrelation(value);
      return this;
    }
    public long getCorrelation() {
      return instance.getCorrelation();
    }
  }
}
