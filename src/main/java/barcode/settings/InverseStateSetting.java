package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InverseStateSetting extends com.google.protobuf.GeneratedMessageLite<InverseStateSetting, InverseStateSetting.InverseStateSettingBuilder> implements MessageLiteOrBuilder
{
  private InverseStateSetting() { }
  
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final int INVERSE_FIELD_NUMBER = 2;
  private int inverse_;

  public static final class InverseStateSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<InverseStateSetting, InverseStateSettingBuilder> implements MessageLiteOrBuilder
  {
    private InverseStateSettingBuilder() {
      super(InverseStateSetting.DEFAULT_INSTANCE);
    }
  
  }
  
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    
    switch (method) {
    case NEW_MUTABLE_INSTANCE: {
        return new InverseStateSetting();
      }
    case NEW_BUILDER: {
        return new InverseStateSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "state_",
            "inverse_"
          };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<InverseStateSetting> parser = PARSER;
        if (parser == null) {
          synchronized (InverseStateSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<InverseStateSetting>(DEFAULT_INSTANCE);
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

  
  private static final InverseStateSetting DEFAULT_INSTANCE;
  static {
    InverseStateSetting defaultInstance = new InverseStateSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      InverseStateSetting.class, defaultInstance);
  }

  private static volatile Parser<InverseStateSetting> PARSER;
}
