package keyboard.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class KeyboardLayout extends GeneratedMessageLite<KeyboardLayout, KeyboardLayout.Builder>
      implements MessageLiteOrBuilder {
  private void setTextInputMode(TextInputMode value) { this.textInputMode_ = value.getNumber(); }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  private KeyboardLayout() {
    keyboardThemes_ = emptyProtobufList();
    portraitAlphanumericVariants_ = emptyProtobufList();
    landscapeAlphanumericVariants_ = emptyProtobufList();
    portraitNumericVariants_ = emptyProtobufList();
    landscapeNumericVariants_ = emptyProtobufList();
  }

  public static KeyboardLayout getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyboardLayout();
      }
      case NEW_BUILDER: {
        return new KeyboardLayout.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "textInputMode_",
          "keyboardThemes_",
          KeyboardThemeVariant.class,
          "minimizedKeyboard_",
          "portraitAlphanumericVariants_",
          AlphanumericVariant2.class,
          "landscapeAlphanumericVariants_",
          AlphanumericVariant2.class,
          "portraitNumericVariants_",
          NumericVariant2.class,
          "landscapeNumericVariants_",
          NumericVariant2.class,
        };
        String info =
            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0005\u0000\u0001\u000c\u0002\u001b\u0003\u0009\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<KeyboardLayout> parser = PARSER;
        if (parser == null) {
          synchronized (KeyboardLayout.class) {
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

  public static final int TEXT_INPUT_MODE_FIELD_NUMBER = 1;

  public TextInputMode getTextInputMode() {
    TextInputMode result = TextInputMode.forNumber(textInputMode_);
    return result == null ? TextInputMode.UNRECOGNIZED : result;
  }

  public static final int KEYBOARD_THEMES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<KeyboardThemeVariant> keyboardThemes_;

  public List<KeyboardThemeVariant> getKeyboardThemesList() {
    return keyboardThemes_;
  }

  public static final int MINIMIZED_KEYBOARD_FIELD_NUMBER = 3;

  private int textInputMode_;
  private MinimizedKeyboard minimizedKeyboard_;

  public boolean hasMinimizedKeyboard() {
    return minimizedKeyboard_ != null;
  }

  public static final int PORTRAIT_ALPHANUMERIC_VARIANTS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<AlphanumericVariant2> portraitAlphanumericVariants_;

  public List<AlphanumericVariant2> getPortraitAlphanumericVariantsList() {
    return portraitAlphanumericVariants_;
  }

  public static final int LANDSCAPE_ALPHANUMERIC_VARIANTS_FIELD_NUMBER = 5;
  private Internal.ProtobufList<AlphanumericVariant2> landscapeAlphanumericVariants_;

  public List<AlphanumericVariant2> getLandscapeAlphanumericVariantsList() {
    return landscapeAlphanumericVariants_;
  }

  public static final int PORTRAIT_NUMERIC_VARIANTS_FIELD_NUMBER = 6;
  private Internal.ProtobufList<NumericVariant2> portraitNumericVariants_;

  public List<NumericVariant2> getPortraitNumericVariantsList() {
    return portraitNumericVariants_;
  }

  public static final int LANDSCAPE_NUMERIC_VARIANTS_FIELD_NUMBER = 7;
  private Internal.ProtobufList<NumericVariant2> landscapeNumericVariants_;

  public List<NumericVariant2> getLandscapeNumericVariantsList() {
    return landscapeNumericVariants_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
              KeyboardLayout, KeyboardLayout.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setTextInputMode(TextInputMode value) { copyOnWrite(); instance.setTextInputMode(value); return this; }

  }

  private static final KeyboardLayout DEFAULT_INSTANCE;
  private static volatile Parser<KeyboardLayout> PARSER;

  static {
    KeyboardLayout defaultInstance = new KeyboardLayout();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(KeyboardLayout.class, defaultInstance);
  }
}
