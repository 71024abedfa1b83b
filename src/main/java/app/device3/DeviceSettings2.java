package app.device3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import ipconfig.IpSettings;
import app.proto.ntp.NtpConfig;

/**
 * Device config
 */
public final class DeviceSettings2 extends
    GeneratedMessageLite<
        DeviceSettings2, DeviceSettings2.Builder> implements
    MessageLiteOrBuilder {
  private DeviceSettings2() {
  }

  /**
   * Field number for the "interface_settings" field.
   */
  public static final int INTERFACE_SETTINGS_FIELD_NUMBER = 1;
  private IpSettings interfaceSettings_;

  /**
   * Field number for the "ntp_settings" field.
   */
  public static final int NTP_SETTINGS_FIELD_NUMBER = 2;
  private NtpConfig ntpSettings_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceSettings2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "interfaceSettings_",
            "ntpSettings_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceSettings2> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceSettings2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return Byte.valueOf((byte)1);
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeviceSettings2 DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    DEFAULT_INSTANCE = new DeviceSettings2();
    GeneratedMessageLite.registerDefaultInstance(
        DeviceSettings2.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<DeviceSettings2> PARSER;

  /**
   * <pre>
   * Device config
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceSettings2, DeviceSettings2.Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
