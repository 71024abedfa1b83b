package app.device;

import com.google.protobuf.Parser;

public final class DeviceTypeMessage extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceTypeMessage, DeviceTypeMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private DeviceTypeMessage() {
  }
  public static final int DEVICETYPE_FIELD_NUMBER = 1;
  private int deviceType_;

  public DeviceModel getDeviceType() {
    DeviceModel result = DeviceModel.forNumber(deviceType_);
    return result == null ? DeviceModel.UNRECOGNIZED : result;
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  DeviceTypeMessage, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceTypeMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "deviceType_",
        };
        String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Parser is created lazily, once, with double-checked locking.
        Parser<DeviceTypeMessage> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceTypeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                              DeviceTypeMessage>(DEFAULT_INSTANCE);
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

  private static final DeviceTypeMessage DEFAULT_INSTANCE;

  static {
    DeviceTypeMessage defaultInstance = new DeviceTypeMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            DeviceTypeMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<DeviceTypeMessage> PARSER;


  public static DeviceTypeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
