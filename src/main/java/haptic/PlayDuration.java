package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class PlayDuration extends
    GeneratedMessageLite<
        PlayDuration, PlayDuration.Builder> implements
    MessageLiteOrBuilder {
  private PlayDuration() {}
  public static final int PLAY_DURATION_FIELD_NUMBER = 1;
  private Duration playDuration_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlayDuration();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "playDuration_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PlayDuration> parser = PARSER;
        if (parser == null) {
          synchronized (PlayDuration.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlayDuration>(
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


  private static final PlayDuration DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PlayDuration();
    GeneratedMessageLite.registerDefaultInstance(
        PlayDuration.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PlayDuration, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<PlayDuration> PARSER;
}
