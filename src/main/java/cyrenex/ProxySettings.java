package cyrenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import proxy.config.AuthConfig;

public final class ProxySettings extends
        GeneratedMessageLite<
                ProxySettings, ProxySettings.ProxySettingsBuilder> implements
        MessageLiteOrBuilder {
    private ProxySettings() {
    }

    public static final int HOSTNAME_FIELD_NUMBER = 1;
    private String hostname_ = "";

    public static final int PORT_FIELD_NUMBER = 2;
    private int port_;

    public static final int AUTH_FIELD_NUMBER = 3;
    private AuthConfig auth_;

    public static final int IGNORE_OS_LEVEL_PROXY_SETTINGS_FIELD_NUMBER = 4;
    private boolean ignoreOsLevelProxySettings_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProxySettings();
            }
            case NEW_BUILDER: {
                return new ProxySettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved by the protobuf runtime
                Object[] objects = new Object[]{
                        "hostname_",
                        "port_",
                        "auth_",
                        "ignoreOsLevelProxySettings_",
                };
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0009\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProxySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProxySettings>(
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


    private static final ProxySettings DEFAULT_INSTANCE;

    static {
        ProxySettings defaultInstance = new ProxySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ProxySettings.class, defaultInstance);
    }

    private static volatile Parser<ProxySettings> PARSER;

    public static final class ProxySettingsBuilder extends
            GeneratedMessageLite.Builder<
                    ProxySettings, ProxySettingsBuilder> implements
            MessageLiteOrBuilder {
        private ProxySettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
