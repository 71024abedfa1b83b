package serial;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.protocol.ProtocolMessage;

/**
 * <pre>
 * The serial configuration.
 * </pre>
 */
public final class SerialConfig extends
    GeneratedMessageLite<
        SerialConfig, SerialConfig.Builder> implements
    MessageLiteOrBuilder {
  private SerialConfig() {
    devicePath_ = "";
  }

  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  public static final int BAUDRATE_FIELD_NUMBER = 2;
  private int baudrate_;

  public static final int PROTOCOL_FIELD_NUMBER = 3;
  private int protocol_;

  public static final int DEVICE_PATH_FIELD_NUMBER = 4;
  private String devicePath_;

  public static final int PROTOCOL_V2_FIELD_NUMBER = 5;
  private ProtocolMessage protocolV2_;

  private static final SerialConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SerialConfig();
    GeneratedMessageLite.registerDefaultInstance(SerialConfig.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          SerialConfig, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SerialConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "state_",
            "baudrate_",
            "protocol_",
            "devicePath_",
            "protocolV2_",
          };
          String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SerialConfig> parser = PARSER;
        if (parser == null) {
          synchronized (SerialConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private static volatile Parser<SerialConfig> PARSER;
}
