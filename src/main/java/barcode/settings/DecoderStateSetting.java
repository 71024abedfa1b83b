package barcode.settings;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DecoderStateSetting extends com.google.protobuf.GeneratedMessageLite<DecoderStateSetting, DecoderStateSetting.DecoderStateSettingBuilder> implements MessageLiteOrBuilder
{
  private DecoderStateSetting() { }
  
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final class DecoderStateSettingBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DecoderStateSetting, DecoderStateSettingBuilder> implements MessageLiteOrBuilder
  {
    private DecoderStateSettingBuilder() {
      super(DecoderStateSetting.DEFAULT_INSTANCE);
    }
    public CodeState getState() {
        return instance.getState();
    }
  
    public DecoderStateSettingBuilder setState(CodeState value) {
      copyOnWrite();
      ((DecoderStateSetting) instance).setState(value);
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
        return new DecoderStateSetting();
      }
    case NEW_BUILDER: {
        return new DecoderStateSettingBuilder();
      }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "state_"
          };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    case GET_PARSER: {
        Parser<DecoderStateSetting> parser = PARSER;
        if (parser == null) {
          synchronized (DecoderStateSetting.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DecoderStateSetting>(DEFAULT_INSTANCE);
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

  
  private static final DecoderStateSetting DEFAULT_INSTANCE;
  static {
    DecoderStateSetting defaultInstance = new DecoderStateSetting();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DecoderStateSetting.class, defaultInstance);
  }

  public static DecoderStateSetting getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DecoderStateSetting> PARSER;
}
