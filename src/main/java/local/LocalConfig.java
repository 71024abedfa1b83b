package local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import protocol.config.DeviceConfig;

public  final class LocalConfig extends
    GeneratedMessageLite<
        LocalConfig, LocalConfig.Builder> implements
    MessageLiteOrBuilder {
  private LocalConfig() {
  }
  public static final int DEVICE_CONFIG_FIELD_NUMBER = 1;
  private DeviceConfig deviceConfig_;

  public boolean hasDeviceConfig() {
    return deviceConfig_ != null;
  }
  public DeviceConfig getDeviceConfig() {
    return deviceConfig_ == null ? DeviceConfig.getDefaultInstance() : deviceConfig_;
  }
  private void setDeviceConfig(DeviceConfig value) {
    value.getClass();
    deviceConfig_ = value;
  }
  public static LocalConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(LocalConfig prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LocalConfig, Builder> implements
      MessageLiteOrBuilder {
    // Construct using LocalConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setDeviceConfig(DeviceConfig value) {
      copyOnWrite();
      instance.setDeviceConfig(value);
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
        return new LocalConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "deviceConfig_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<LocalConfig> parser = PARSER;
        if (parser == null) {
          synchronized (LocalConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LocalConfig>(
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


  private static final LocalConfig DEFAULT_INSTANCE;
  static {
    LocalConfig defaultInstance = new LocalConfig();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LocalConfig.class, defaultInstance);
  }

  public static LocalConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<LocalConfig> PARSER;

  public static Parser<LocalConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
