package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TapeTrigger extends
    GeneratedMessageLite<
        TapeTrigger, TapeTrigger.Builder> implements
    MessageLiteOrBuilder {
  private TapeTrigger() {}
  public static final int TRIGGER_FIELD_NUMBER = 1;
  private int trigger_;
  public static final int STATE_FIELD_NUMBER = 2;
  private int state_;
  public static final int FEEDBACK_MODE_FIELD_NUMBER = 3;
  private int feedbackMode_;
  public static final int TRIGGER_V2_FIELD_NUMBER = 4;
  private TriggerV2 triggerV2_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TapeTrigger();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "trigger_",
            "state_",
            "feedbackMode_",
            "triggerV2_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0009";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TapeTrigger> parser = PARSER;
        if (parser == null) {
          synchronized (TapeTrigger.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TapeTrigger>(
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


  private static final TapeTrigger DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TapeTrigger();
    GeneratedMessageLite.registerDefaultInstance(
        TapeTrigger.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TapeTrigger, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<TapeTrigger> PARSER;
}
