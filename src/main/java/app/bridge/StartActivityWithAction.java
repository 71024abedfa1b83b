package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StartActivityWithAction extends
    GeneratedMessageLite<StartActivityWithAction, StartActivityWithAction.StartActivityWithActionBuilder> implements
    MessageLiteOrBuilder {
  private StartActivityWithAction() {
    action_ = "";
  }

  public static final int ACTION_FIELD_NUMBER = 1;
  private String action_;
  /**
   * @return The action.
   */
  public String getAction() {
    return action_;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StartActivityWithAction();
      }
      case NEW_BUILDER: {
        return new StartActivityWithActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "action_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<StartActivityWithAction> parser = PARSER;
        if (parser == null) {
          synchronized (StartActivityWithAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StartActivityWithAction>(DEFAULT_INSTANCE);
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

  private static final StartActivityWithAction DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StartActivityWithAction();
    GeneratedMessageLite.registerDefaultInstance(
      StartActivityWithAction.class, DEFAULT_INSTANCE);
  }

  public static StartActivityWithAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<StartActivityWithAction> PARSER;

  public static final class StartActivityWithActionBuilder extends
      Builder<
        StartActivityWithAction, StartActivityWithActionBuilder>
      implements
      MessageLiteOrBuilder {
    private StartActivityWithActionBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
