package action;

import app.device.PredefinedFeedback;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class ScannerAction extends
    GeneratedMessageLite<
        ScannerAction, ScannerAction.Builder> implements
    MessageLiteOrBuilder {
  private ScannerAction() {
  }
  private PredefinedFeedback feedback_;
  public static final int FEEDBACK_FIELD_NUMBER = 1;
  public boolean hasFeedback() {
    return feedback_ != null;
  }
  public PredefinedFeedback getFeedback() {
    return feedback_ == null ? PredefinedFeedback.getDefaultInstance() : feedback_;
  }
  public static ScannerAction parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ScannerAction prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ScannerAction, Builder> implements
      MessageLiteOrBuilder {
    // Construct using ScannerAction.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScannerAction();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "feedback_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScannerAction> parser = PARSER;
        if (parser == null) {
          synchronized (ScannerAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ScannerAction>(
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


  private static final ScannerAction DEFAULT_INSTANCE;
  static {
    ScannerAction defaultInstance = new ScannerAction();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ScannerAction.class, defaultInstance);
  }

  public static ScannerAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ScannerAction> PARSER;

  public static Parser<ScannerAction> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
