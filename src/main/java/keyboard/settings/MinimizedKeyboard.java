package keyboard.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MinimizedKeyboard extends GeneratedMessageLite<MinimizedKeyboard, MinimizedKeyboard.Builder>
      implements MessageLiteOrBuilder {
  private MinimizedKeyboard() {
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
              MinimizedKeyboard, MinimizedKeyboard.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MinimizedKeyboard();
      }
      case NEW_BUILDER: {
        return new MinimizedKeyboard.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = null;
        String info =
            "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MinimizedKeyboard> parser = PARSER;
        if (parser == null) {
          synchronized (MinimizedKeyboard.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final MinimizedKeyboard DEFAULT_INSTANCE;
  private static volatile Parser<MinimizedKeyboard> PARSER;

  static {
    MinimizedKeyboard defaultInstance = new MinimizedKeyboard();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(MinimizedKeyboard.class, defaultInstance);
  }
}
