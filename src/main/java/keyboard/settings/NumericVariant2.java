package keyboard.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NumericVariant2 extends GeneratedMessageLite<NumericVariant2, NumericVariant2.Builder>
      implements MessageLiteOrBuilder {
  private NumericVariant2() {
  }

  /**
   * Returns the Android variant when the Android platform is set, otherwise the invalid variant.
   */
  public NumericVariant getAndroid() {
    if (platformCase_ == 1) {
      NumericVariant result = NumericVariant.forNumber((Integer) platform_);
      return result == null ? NumericVariant.UNRECOGNIZED : result;
    }
    return NumericVariant.ANDROID_NUMERIC_VARIANT_INVALID;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NumericVariant2();
      }
      case NEW_BUILDER: {
        return new NumericVariant2.Builder();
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
        Parser<NumericVariant2> parser = PARSER;
        if (parser == null) {
          synchronized (NumericVariant2.class) {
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
              NumericVariant2, NumericVariant2.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  private static final NumericVariant2 DEFAULT_INSTANCE;

  public static final int ANDROID_FIELD_NUMBER = 1;

  public static final int IOS_FIELD_NUMBER = 2;
  private static volatile Parser<NumericVariant2> PARSER;

  static {
    NumericVariant2 defaultInstance = new NumericVariant2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(NumericVariant2.class, defaultInstance);
  }
}
