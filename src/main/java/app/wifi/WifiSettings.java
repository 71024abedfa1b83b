package app.wifi;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Wifi related config
 */
public final class WifiSettings extends
    GeneratedMessageLite<
        WifiSettings, WifiSettings.Builder> implements
    MessageLiteOrBuilder {
  private WifiSettings() {
    ssid_ = "";
    pskPassword_ = "";
  }

  /**
   * Field number for the "state" field.
   */
  public static final int STATE_FIELD_NUMBER = 1;
  private int state_;

  /**
   * Field number for the "ssid" field.
   */
  public static final int SSID_FIELD_NUMBER = 2;
  private String ssid_;

  /**
   * Field number for the "authentication" field.
   */
  public static final int AUTHENTICATION_FIELD_NUMBER = 3;
  private int authentication_;

  /**
   * Field number for the "psk_password" field.
   */
  public static final int PSK_PASSWORD_FIELD_NUMBER = 4;
  private String pskPassword_;

  /**
   * Field number for the "region" field.
   */
  public static final int REGION_FIELD_NUMBER = 5;
  private int region_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WifiSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "state_",
            "ssid_",
            "authentication_",
            "pskPassword_",
            "region_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0004";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WifiSettings> parser = PARSER;
        if (parser == null) {
          synchronized (WifiSettings.class) {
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


  private static final WifiSettings DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    DEFAULT_INSTANCE = new WifiSettings();
    GeneratedMessageLite.registerDefaultInstance(
        WifiSettings.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<WifiSettings> PARSER;

  /**
   * <pre>
   * Wifi related config
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WifiSettings, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
