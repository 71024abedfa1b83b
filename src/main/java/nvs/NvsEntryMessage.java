package nvs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NvsEntryMessage extends
    GeneratedMessageLite<
        NvsEntryMessage, NvsEntryMessage.Builder> implements
    MessageLiteOrBuilder {
  private NvsEntryMessage() {
  }
  public static final int NVS_ID_FIELD_NUMBER = 1;
  private int nvsId_;

  public static final int NVS_DATA_FIELD_NUMBER = 2;
  private NvsData nvsData_;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        NvsEntryMessage, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NvsEntryMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "nvsId_",
            "nvsData_",
        };
        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009";
        return newMessageInfo(
            DEFAULT_INSTANCE,
            info,
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NvsEntryMessage> parser = PARSER;
        if (parser == null) {
          synchronized (NvsEntryMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NvsEntryMessage>(
                      DEFAULT_INSTANCE);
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


  private static final NvsEntryMessage DEFAULT_INSTANCE;
  static {
    NvsEntryMessage defaultInstance = new NvsEntryMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NvsEntryMessage.class, defaultInstance);
  }

  private static volatile Parser<NvsEntryMessage> PARSER;
}
