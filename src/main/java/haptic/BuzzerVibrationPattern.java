package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class BuzzerVibrationPattern extends
    GeneratedMessageLite<
        BuzzerVibrationPattern, BuzzerVibrationPattern.Builder> implements
    MessageLiteOrBuilder {
  private BuzzerVibrationPattern() {}
  public static final int BUZZER_VIBRATION_PERIOD_FIELD_NUMBER = 1;
  private Duration buzzerVibrationPeriod_;
  public static final int BUZZER_VIBRATION_PATTERN_FIELD_NUMBER = 2;
  private int buzzerVibrationPattern_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BuzzerVibrationPattern();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "buzzerVibrationPeriod_",
            "buzzerVibrationPattern_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BuzzerVibrationPattern> parser = PARSER;
        if (parser == null) {
          synchronized (BuzzerVibrationPattern.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BuzzerVibrationPattern>(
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


  private static final BuzzerVibrationPattern DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BuzzerVibrationPattern();
    GeneratedMessageLite.registerDefaultInstance(
        BuzzerVibrationPattern.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BuzzerVibrationPattern, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<BuzzerVibrationPattern> PARSER;
}
