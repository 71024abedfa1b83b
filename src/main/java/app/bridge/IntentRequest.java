package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IntentRequest extends
    GeneratedMessageLite<IntentRequest, IntentRequest.IntentRequestBuilder> implements
    MessageLiteOrBuilder {
  private IntentRequest() {
  }
  // Number of the oneof member held in type_, 0 if none.
  private int typeCase_ = 0;
  private Object type_;
  public enum RequestCase {
    BROADCAST_INTENT(1),
    START_ACTIVITY_WITH_ACTION(2),
    START_ACTIVITY_WITH_COMPONENT(3),
    TYPE_NOT_SET(0);
    private final int value;
    private RequestCase(int value) {
      this.value = value;
    }

    public static RequestCase forNumber(int value) {
      switch (value) {
        case 1: return BROADCAST_INTENT;
        case 2: return START_ACTIVITY_WITH_ACTION;
        case 3: return START_ACTIVITY_WITH_COMPONENT;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }
  };

  public RequestCase
  getRequestCase() {
    return RequestCase.forNumber(
        typeCase_);
  }

  public static final int BROADCAST_INTENT_FIELD_NUMBER = 1;
  /**
   * @return The broadcastIntent.
   */
  public BroadcastIntent getBroadcastIntent() {
    if (typeCase_ == 1) {
       return (BroadcastIntent) type_;
    }
    return BroadcastIntent.getDefaultInstance();
  }

  public static final int START_ACTIVITY_WITH_ACTION_FIELD_NUMBER = 2;
  /**
   * @return The startActivityWithAction.
   */
  public StartActivityWithAction getStartActivityWithAction() {
    if (typeCase_ == 2) {
       return (StartActivityWithAction) type_;
    }
    return StartActivityWithAction.getDefaultInstance();
  }

  public static final int START_ACTIVITY_WITH_COMPONENT_FIELD_NUMBER = 3;
  /**
   * @return The startActivityWithComponent.
   */
  public StartActivityWithComponent getStartActivityWithComponent() {
    if (typeCase_ == 3) {
       return (StartActivityWithComponent) type_;
    }
    return StartActivityWithComponent.getDefaultInstance();
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IntentRequest();
      }
      case NEW_BUILDER: {
        return new IntentRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "typeCase_",
            BroadcastIntent.class,
            StartActivityWithAction.class,
            StartActivityWithComponent.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IntentRequest> parser = PARSER;
        if (parser == null) {
          synchronized (IntentRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IntentRequest>(DEFAULT_INSTANCE);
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

  private static final IntentRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IntentRequest();
    GeneratedMessageLite.registerDefaultInstance(
      IntentRequest.class, DEFAULT_INSTANCE);
  }

  public static IntentRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IntentRequest> PARSER;

  public static final class IntentRequestBuilder extends
      Builder<
        IntentRequest, IntentRequestBuilder>
      implements
      MessageLiteOrBuilder {
    private IntentRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
