package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BroadcastIntent extends
    GeneratedMessageLite<BroadcastIntent, BroadcastIntent.BroadcastIntentBuilder> implements
    MessageLiteOrBuilder {
  private BroadcastIntent() {
    action_ = "";
    intentExtras_ = GeneratedMessageLite.emptyProtobufList();
  }

  public static final int ACTION_FIELD_NUMBER = 1;
  private String action_;
  /**
   * @return The action.
   */
  public String getAction() {
    return action_;
  }

  public static final int INTENT_EXTRAS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<IntentExtra> intentExtras_;
  /**
   * @return The intent extras.
   */
  public List<IntentExtra> getIntentExtrasList() {
    return intentExtras_;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BroadcastIntent();
      }
      case NEW_BUILDER: {
        return new BroadcastIntentBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "action_",
            "intentExtras_",
            IntentExtra.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BroadcastIntent> parser = PARSER;
        if (parser == null) {
          synchronized (BroadcastIntent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BroadcastIntent>(DEFAULT_INSTANCE);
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

  private static final BroadcastIntent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BroadcastIntent();
    GeneratedMessageLite.registerDefaultInstance(
      BroadcastIntent.class, DEFAULT_INSTANCE);
  }

  public static BroadcastIntent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BroadcastIntent> PARSER;

  public static final class BroadcastIntentBuilder extends
      Builder<
        BroadcastIntent, BroadcastIntentBuilder>
      implements
      MessageLiteOrBuilder {
    private BroadcastIntentBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
