package app.device;

import com.google.protobuf.Parser;

public final class ConnectionStatus2 extends
        com.google.protobuf.GeneratedMessageLite<
                ConnectionStatus2, ConnectionStatus2.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private ConnectionStatus2() {
  }
  public static final int CONNECTED_FIELD_NUMBER = 1;
  private boolean connected_;

  private void setConnected(boolean value) {

    connected_ = value;
  }

  public static final int DEVICETYPE_FIELD_NUMBER = 2;
  private int deviceType_;

  private void setDeviceType(DeviceModel value) {
    deviceType_ = value.getNumber();

  }

  @Override
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConnectionStatus2();
      }
      case NEW_BUILDER: {
        return new ConnectionStatus2.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "connected_",
            "deviceType_",
        };
        String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000c";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Parser is created lazily, once, with double-checked locking.
        Parser<ConnectionStatus2> parser = PARSER;
        if (parser == null) {
          synchronized (ConnectionStatus2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                              ConnectionStatus2>(DEFAULT_INSTANCE);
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

  private static final ConnectionStatus2 DEFAULT_INSTANCE;
  static {
    ConnectionStatus2 defaultInstance = new ConnectionStatus2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ConnectionStatus2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<ConnectionStatus2> PARSER;
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  ConnectionStatus2, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setConnected(boolean value) {
      copyOnWrite();
      instance.setConnected(value);
      return this;
    }

    public Builder setDeviceType(DeviceModel value) {
      copyOnWrite();
      instance.setDeviceType(value);
      return this;
    }

  }
}
