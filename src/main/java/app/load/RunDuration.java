package app.load;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RunDuration extends
    GeneratedMessageLite<
        RunDuration, RunDuration.Builder>
    implements
    MessageLiteOrBuilder {
  private RunDuration() {
  }

  public static final int DURATION_FIELD_NUMBER = 1;
  private Duration duration_;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RunDuration, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RunDuration();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "duration_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RunDuration> parser = PARSER;
        if (parser == null) {
          synchronized (RunDuration.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RunDuration>(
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

  private static final RunDuration DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RunDuration();
    GeneratedMessageLite.registerDefaultInstance(
        RunDuration.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<RunDuration> PARSER;
}
