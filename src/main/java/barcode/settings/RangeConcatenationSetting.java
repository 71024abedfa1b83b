package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RangeConcatenationSetting extends com.google.protobuf.GeneratedMessageLite<RangeConcatenationSetting, RangeConcatenationSetting.RangeConcatenationSettingBuilder> implements MessageLiteOrBuilder
{
  private RangeConcatenationSetting() { }
  
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final int RANGE_FIELD_NUMBER = 2;
  private SymbologyRange range_;

  public static final int CONCATENATION_FIELD_NUMBER = 3;
  private int concatenation_;

  public static final int CONCATENATION_REDUNDANCY_FIELD_NUMBER = 4;
  private int concatenationRedundancy_;

  public static final int CHECK_ISBT_TABLE_FIELD_NUMBER = 5;
  private int checkIsbtTable_;

  public static final class RangeConcatenationSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RangeConcatenationSetting, RangeConcatenationSettingBuilder> implements MessageLiteOrBuilder
  {
    private RangeConcatenationSettingBuilder() {
      super(RangeConcatenationSetting.DEFAULT_INSTANCE);
    }
  
  }
  
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    
    switch (method) {
    case NEW_MUTABLE_INSTANCE: {
        return new RangeConcatenationSetting();
      }
    case NEW_BUILDER: {
        return new RangeConcatenationSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "state_",
            "range_",
            "concatenation_",
            "concatenationRedundancy_",
            "checkIsbtTable_"
          };
        String info =
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0004\u0004\u0004\u0005\u0004";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<RangeConcatenationSetting> parser = PARSER;
        if (parser == null) {
          synchronized (RangeConcatenationSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RangeConcatenationSetting>(DEFAULT_INSTANCE);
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

  
  private static final RangeConcatenationSetting DEFAULT_INSTANCE;
  static {
    RangeConcatenationSetting defaultInstance = new RangeConcatenationSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RangeConcatenationSetting.class, defaultInstance);
  }

  private static volatile Parser<RangeConcatenationSetting> PARSER;
}
