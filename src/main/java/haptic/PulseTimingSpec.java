package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class PulseTimingSpec extends
    GeneratedMessageLite<
        PulseTimingSpec, PulseTimingSpec.Builder> implements
    MessageLiteOrBuilder {
  private PulseTimingSpec() {}
  public static final int START_DELAY_FIELD_NUMBER = 1;
  private Duration startDelay_;
  public static final int PLAY_DURATION_FIELD_NUMBER = 2;
  private Duration playDuration_;
  public static final int PAUSE_DURATION_FIELD_NUMBER = 3;
  private Duration pauseDuration_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PulseTimingSpec();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "startDelay_",
            "playDuration_",
            "pauseDuration_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PulseTimingSpec> parser = PARSER;
        if (parser == null) {
          synchronized (PulseTimingSpec.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PulseTimingSpec>(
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


  private static final PulseTimingSpec DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PulseTimingSpec();
    GeneratedMessageLite.registerDefaultInstance(
        PulseTimingSpec.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PulseTimingSpec, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<PulseTimingSpec> PARSER;
}
