package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DecodingIlluminationSetting extends com.google.protobuf.GeneratedMessageLite<DecodingIlluminationSetting, DecodingIlluminationSetting.DecodingIlluminationSettingBuilder> implements MessageLiteOrBuilder
{
  private DecodingIlluminationSetting() { }
  
  public static final int DECODING_ILLUMINATION_FIELD_NUMBER = 1;
  private DisplaySettings decodingIllumination_;

  public static final class DecodingIlluminationSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DecodingIlluminationSetting, DecodingIlluminationSettingBuilder> implements MessageLiteOrBuilder
  {
    private DecodingIlluminationSettingBuilder() {
      super(DecodingIlluminationSetting.DEFAULT_INSTANCE);
    }
  
  }
  
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    
    switch (method) {
    case NEW_MUTABLE_INSTANCE: {
        return new DecodingIlluminationSetting();
      }
    case NEW_BUILDER: {
        return new DecodingIlluminationSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "decodingIllumination_"
          };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<DecodingIlluminationSetting> parser = PARSER;
        if (parser == null) {
          synchronized (DecodingIlluminationSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DecodingIlluminationSetting>(DEFAULT_INSTANCE);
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

  
  private static final DecodingIlluminationSetting DEFAULT_INSTANCE;
  static {
    DecodingIlluminationSetting defaultInstance = new DecodingIlluminationSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DecodingIlluminationSetting.class, defaultInstance);
  }

  private static volatile Parser<DecodingIlluminationSetting> PARSER;
}
