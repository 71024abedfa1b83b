package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class ConnectionStatus extends
    GeneratedMessageLite<
        ConnectionStatus, ConnectionStatus.Builder> implements
    MessageLiteOrBuilder{
  private ConnectionStatus() {
  }
  /**
   * The connection state.
   */
  public enum State
      implements Internal.EnumLite {
    ERROR(0),
    DISCONNECTED(1),
    CONNECTING(2),
    CONNECTED(3),
    RECONNECTING(4),
    SETTING_UP(5),
    SEARCHING(6),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if unknown.
     */
    public static State forNumber(int value) {
      switch (value) {
        case 0: return ERROR;
        case 1: return DISCONNECTED;
        case 2: return CONNECTING;
        case 3: return CONNECTED;
        case 4: return RECONNECTING;
        case 5: return SETTING_UP;
        case 6: return SEARCHING;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        State> valueMap =
          new Internal.EnumLiteMap<
            State>() {
              @Override
              public State findValueByNumber(int number) {
                return State.forNumber(number);
              }
            };

    private final int value;

    State(int value) {
      this.value = value;
    }

  }

  // Fields are read by name through the message info.
  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;
  /**
   * @param value The status to set.
   */
  private void setStatus(ConnectionStatus.State value) {
      status_ = value.getNumber();
  }

  public static final int DEVICETYPE_FIELD_NUMBER = 2;
  private int deviceType_;
  /**
   * @param value The deviceType to set.
   */
  private void setDeviceType(DeviceModel value) {
      deviceType_ = value.getNumber();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class Builder extends
    GeneratedMessageLite.Builder<
            ConnectionStatus, Builder> implements
        MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(ConnectionStatus.State value) {
      copyOnWrite();
      instance
          .setStatus(value);
      return this;
    }

    /**
     * @param value The deviceType to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceType(DeviceModel value) {
      copyOnWrite();
      instance
          .setDeviceType(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConnectionStatus();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "status_",
            "deviceType_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ConnectionStatus> parser = PARSER;
        if (parser == null) {
          synchronized (ConnectionStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ConnectionStatus>(DEFAULT_INSTANCE);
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


  private static final ConnectionStatus DEFAULT_INSTANCE;
  static {
    ConnectionStatus defaultInstance = new ConnectionStatus();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ConnectionStatus.class, defaultInstance);
  }

  private static volatile Parser<ConnectionStatus> PARSER;

}
