package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TapeFeedbackConfig extends
    GeneratedMessageLite<
        TapeFeedbackConfig, TapeFeedbackConfig.Builder> implements
    MessageLiteOrBuilder {
  private TapeFeedbackConfig() {}
  public static final int FEEDBACK_MODE_FIELD_NUMBER = 1;
  private int feedbackMode_;
  public static final int DEFAULT_FEEDBACK_SEQUENCE_FIELD_NUMBER = 2;
  private SequenceTrigger defaultFeedbackSequence_;
  public static final int TAPE_CONFIGS_FIELD_NUMBER = 3;
  private Internal.ProtobufList<TapeTrigger> tapeConfigs_ =
      GeneratedMessageLite.emptyProtobufList();
  public static final int TAPE_TUNINGS_FIELD_NUMBER = 4;
  private TapeTunings tapeTunings_;
  public static final int TAPE_CONFIGS_V2_FIELD_NUMBER = 5;
  private AlertTimeouts tapeConfigsV2_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TapeFeedbackConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "feedbackMode_",
            "defaultFeedbackSequence_",
            "tapeConfigs_",
            TapeTrigger.class,
            "tapeTunings_",
            "tapeConfigsV2_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0009\u0003\u001b\u0004\u0009\u0005\u0009";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TapeFeedbackConfig> parser = PARSER;
        if (parser == null) {
          synchronized (TapeFeedbackConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TapeFeedbackConfig>(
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


  private static final TapeFeedbackConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TapeFeedbackConfig();
    GeneratedMessageLite.registerDefaultInstance(
        TapeFeedbackConfig.class, DEFAULT_INSTANCE);
  }

  public static TapeFeedbackConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TapeFeedbackConfig, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<TapeFeedbackConfig> PARSER;
}
