package app.wifi2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import ipconfig.IpSettings;
import app.proto.ntp.NtpConfig;

public final class WifiNetwork extends com.google.protobuf.GeneratedMessageLite<WifiNetwork, WifiNetwork.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<WifiNetwork> PARSER;
    private static final WifiNetwork DEFAULT_INSTANCE = new WifiNetwork();
    private int authCase_ = 0;
    private Object auth_ = null;
    public static final int SSID_FIELD_NUMBER = 1;
    private String ssid_ = "";
    public static final int INTERFACE_SETTINGS_FIELD_NUMBER = 6;
    private IpSettings interfaceSettings_;
    public static final int NTP_SETTINGS_FIELD_NUMBER = 7;
    private NtpConfig ntpSettings_;
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
       switch (method) {
          case NEW_MUTABLE_INSTANCE:
             return new WifiNetwork();
          case NEW_BUILDER:
             return new Builder();
          case BUILD_MESSAGE_INFO:
             Object[] objects = new Object[]{"auth_", "authCase_", "ssid_", "visibility_", "priority_", WpaPskAuth.class, EapAuth.class, "interfaceSettings_", "ntpSettings_"};
             return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u0009\u0007\u0009", objects);
          case GET_DEFAULT_INSTANCE:
             return DEFAULT_INSTANCE;
          case GET_PARSER:
             Parser<WifiNetwork> parser = PARSER;
             if (parser == null) {
                synchronized(WifiNetwork.class) {
                   parser = PARSER;
                   if (parser == null) {
                      parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WifiNetwork>(DEFAULT_INSTANCE);
                      PARSER = parser;
                   }
                }
             }

             return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
             return (byte)1;
          case SET_MEMOIZED_IS_INITIALIZED:
             return null;
          default:
             throw new UnsupportedOperationException();
       }
    }

    private WifiNetwork() {
    }

    public static final int WPA_EAP_FIELD_NUMBER = 5;

    public static final int WPA_PSK_FIELD_NUMBER = 4;

    public static final int VISIBILITY_FIELD_NUMBER = 2;
    private int visibility_;

    static {
       GeneratedMessageLite.registerDefaultInstance(WifiNetwork.class, DEFAULT_INSTANCE);
    }

    public static final int PRIORITY_FIELD_NUMBER = 3;
    private int priority_;
    public static final class Builder extends GeneratedMessageLite.Builder<WifiNetwork, WifiNetwork.Builder> implements MessageLiteOrBuilder {
       private Builder() {
          super(WifiNetwork.DEFAULT_INSTANCE);
       }

    }
}
