package distribute;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import devicesettings2.DeviceSettings2;

public  final class DistributeConfig extends
    GeneratedMessageLite<
        DistributeConfig, DistributeConfig.Builder> implements
    MessageLiteOrBuilder {
  private DistributeConfig() {
  }
  public static final int DEVICE_SETTINGS_FIELD_NUMBER = 1;
  private DeviceSettings2 deviceSettings_;

  public boolean hasDeviceSettings() {
    return deviceSettings_ != null;
  }
  public DeviceSettings2 getDeviceSettings() {
    return deviceSettings_ == null ? DeviceSettings2.getDefaultInstance() : deviceSettings_;
  }
  private void setDeviceSettings(DeviceSettings2 value) {
    value.getClass();
    deviceSettings_ = value;
  }
  public static DistributeConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DistributeConfig prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DistributeConfig, Builder> implements
      MessageLiteOrBuilder {
    // Construct using DistributeConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setDeviceSettings(DeviceSettings2 value) {
      copyOnWrite();
      instance.setDeviceSettings(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DistributeConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "deviceSettings_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DistributeConfig> parser = PARSER;
        if (parser == null) {
          synchronized (DistributeConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DistributeConfig>(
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


  private static final DistributeConfig DEFAULT_INSTANCE;
  static {
    DistributeConfig defaultInstance = new DistributeConfig();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DistributeConfig.class, defaultInstance);
  }

  public static DistributeConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DistributeConfig> PARSER;

  public static Parser<DistributeConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
