package app.device.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class MessageHeader extends
    GeneratedMessageLite<MessageHeader, MessageHeader.Builder> implements
    MessageLiteOrBuilder {
  private MessageHeader() {
  }
  // Field names are looked up reflectively through the message info.
  public static final int CORRELATION_FIELD_NUMBER = 1;
  private long correlation_;
  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;
  public static final int SENT_TIMESTAMP_FIELD_NUMBER = 3;
  private Timestamp sentTimestamp_;
  public static final int CORRELATED_TIMESTAMP_FIELD_NUMBER = 4;
  private Timestamp correlatedTimestamp_;

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MessageHeader();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "correlation_",
            "status_",
            "sentTimestamp_",
            "correlatedTimestamp_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u000c\u0003\u0009\u0004\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MessageHeader> parser = PARSER;
        if (parser == null) {
          synchronized (MessageHeader.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<MessageHeader>(DEFAULT_INSTANCE);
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

  private static final MessageHeader DEFAULT_INSTANCE;
  static {
    MessageHeader defaultInstance = new MessageHeader();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MessageHeader.class, defaultInstance);
  }

  public static MessageHeader getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MessageHeader> PARSER;

  public static MessageHeader.Builder newBuilder() {
    return (MessageHeader.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<MessageHeader, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setStatus(StatusCode value) {
      copyOnWrite();
      ((MessageHeader) instance).setStatus(value);
      return this;
    }

    public Builder setCorrelation(long value) {
      copyOnWrite();
      ((MessageHeader) instance).correlation_ = value;
      return this;
    }
  }
  public long getCorrelation() {
    return correlation_;
  }
  public StatusCode getStatus() {
    StatusCode result = StatusCode.forNumber(status_);
    return result == null ? StatusCode.UNRECOGNIZED : result;
  }
  private void setStatus(StatusCode value) {
    status_ = value.getNumber();
    
  }
}
