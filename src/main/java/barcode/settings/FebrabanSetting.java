package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FebrabanSetting extends com.google.protobuf.GeneratedMessageLite<FebrabanSetting, FebrabanSetting.FebrabanSettingBuilder> implements MessageLiteOrBuilder
{
  private FebrabanSetting() { }
  
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final int RANGE_FIELD_NUMBER = 2;
  private SymbologyRange range_;

  public static final int CHECK_DIGIT_VERIFICATION_FIELD_NUMBER = 3;
  private int checkDigitVerification_;

  public static final int REDUCED_QUIET_ZONE_FIELD_NUMBER = 4;
  private int reducedQuietZone_;

  public static final int TRANSMIT_CHECK_DIGIT_FIELD_NUMBER = 5;
  private int transmitCheckDigit_;

  public static final int CONVERT_TO_EAN13_FIELD_NUMBER = 6;
  private int convertToEan13_;

  public static final int FEBRABAN_FIELD_NUMBER = 7;
  private int febraban_;

  public static final int SECURITY_LEVEL_FIELD_NUMBER = 8;
  private int securityLevel_;

  public static final class FebrabanSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<FebrabanSetting, FebrabanSettingBuilder> implements MessageLiteOrBuilder
  {
    private FebrabanSettingBuilder() {
      super(FebrabanSetting.DEFAULT_INSTANCE);
    }
    public CodeState getState() {
        return instance.getState();
    }
  
    public FebrabanSettingBuilder setState(CodeState value) {
      copyOnWrite();
      ((FebrabanSetting) instance).setState(value);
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
        return new FebrabanSetting();
      }
    case NEW_BUILDER: {
        return new FebrabanSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "state_",
            "range_",
            "checkDigitVerification_",
            "reducedQuietZone_",
            "transmitCheckDigit_",
            "convertToEan13_",
            "febraban_",
            "securityLevel_"
          };
        String info =
            "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u000c\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<FebrabanSetting> parser = PARSER;
        if (parser == null) {
          synchronized (FebrabanSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<FebrabanSetting>(DEFAULT_INSTANCE);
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

  
  private static final FebrabanSetting DEFAULT_INSTANCE;
  static {
    FebrabanSetting defaultInstance = new FebrabanSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      FebrabanSetting.class, defaultInstance);
  }

  public static FebrabanSetting getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FebrabanSetting> PARSER;
}
