package keyboard.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyboardThemeVariant extends GeneratedMessageLite<KeyboardThemeVariant, KeyboardThemeVariant.Builder>
      implements MessageLiteOrBuilder {
  private KeyboardThemeVariant() {
  }

  /**
   * Returns the Android theme when the Android platform is set, otherwise the invalid theme.
   */
  public KeyboardTheme2 getAndroid() {
    if (platformCase_ == 1) {
      KeyboardTheme2 result = KeyboardTheme2.forNumber((Integer) platform_);
      return result == null ? KeyboardTheme2.UNRECOGNIZED : result;
    }
    return KeyboardTheme2.ANDROID_KEYBOARD_THEME_INVALID;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyboardThemeVariant();
      }
      case NEW_BUILDER: {
        return new KeyboardThemeVariant.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "platform_",
          "platformCase_",
        };
        String info =
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003f\u0000\u0002\u0037\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<KeyboardThemeVariant> parser = PARSER;
        if (parser == null) {
          synchronized (KeyboardThemeVariant.class) {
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

  private Object platform_;
  private int platformCase_ = 0;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
              KeyboardThemeVariant, KeyboardThemeVariant.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  private static final KeyboardThemeVariant DEFAULT_INSTANCE;

  public static final int ANDROID_FIELD_NUMBER = 1;

  public static final int IOS_FIELD_NUMBER = 2;
  private static volatile Parser<KeyboardThemeVariant> PARSER;

  static {
    KeyboardThemeVariant defaultInstance = new KeyboardThemeVariant();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(KeyboardThemeVariant.class, defaultInstance);
  }
}
