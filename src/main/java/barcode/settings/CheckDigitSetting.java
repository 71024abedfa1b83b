package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CheckDigitSetting extends com.google.protobuf.GeneratedMessageLite<CheckDigitSetting, CheckDigitSetting.CheckDigitSettingBuilder> implements MessageLiteOrBuilder
{
  private CheckDigitSetting() { }
  
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final int RANGE_FIELD_NUMBER = 2;
  private SymbologyRange range_;

  public static final int CHECK_DIGIT_FIELD_NUMBER = 3;
  private int checkDigit_;

  public static final int TRANSMIT_CHECK_DIGIT_FIELD_NUMBER = 4;
  private int transmitCheckDigit_;

  public static final class CheckDigitSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<CheckDigitSetting, CheckDigitSettingBuilder> implements MessageLiteOrBuilder
  {
    private CheckDigitSettingBuilder() {
      super(CheckDigitSetting.DEFAULT_INSTANCE);
    }
    public CodeState getState() {
        return instance.getState();
    }
  
    public CheckDigitSettingBuilder setState(CodeState value) {
      copyOnWrite();
      ((CheckDigitSetting) instance).setState(value);
      return this;
    }
  }
  
  private void setState(CodeState value) {
    state_ = value.getNumber();
  }
  public CodeState getState() {
      CodeState result = CodeState.forNumber(state_);
      return result == null ? CodeState.UNRECOGNIZED : result;
  }

  
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    
    switch (method) {
    case NEW_MUTABLE_INSTANCE: {
        return new CheckDigitSetting();
      }
    case NEW_BUILDER: {
        return new CheckDigitSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "state_",
            "range_",
            "checkDigit_",
            "transmitCheckDigit_"
          };
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<CheckDigitSetting> parser = PARSER;
        if (parser == null) {
          synchronized (CheckDigitSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CheckDigitSetting>(DEFAULT_INSTANCE);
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

  
  private static final CheckDigitSetting DEFAULT_INSTANCE;
  static {
    CheckDigitSetting defaultInstance = new CheckDigitSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CheckDigitSetting.class, defaultInstance);
  }

  public static CheckDigitSetting getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CheckDigitSetting> PARSER;
}
