package cyrenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GatewaySettings extends
        GeneratedMessageLite<
                GatewaySettings, GatewaySettings.GatewaySettingsBuilder>
        implements
        MessageLiteOrBuilder {
    private GatewaySettings() {
    }

    public static final int ENABLED_FIELD_NUMBER = 1;
    private int enabled_;

    public static final int PROVISIONING_FIELD_NUMBER = 2;
    private CloudGatewayConfig provisioning_;

    public static final int PRIVACY_FIELD_NUMBER = 3;
    private PrivacySettings privacy_;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GatewaySettings();
            }
            case NEW_BUILDER: {
                return new GatewaySettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved by the protobuf runtime
                Object[] objects = new Object[]{
                        "enabled_",
                        "provisioning_",
                        "privacy_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GatewaySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (GatewaySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GatewaySettings>(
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


    private static final GatewaySettings DEFAULT_INSTANCE;

    static {
        GatewaySettings defaultInstance = new GatewaySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GatewaySettings.class, defaultInstance);
    }

    private static volatile Parser<GatewaySettings> PARSER;

    public static final class GatewaySettingsBuilder extends
            GeneratedMessageLite.Builder<
                    GatewaySettings, GatewaySettingsBuilder> implements
            MessageLiteOrBuilder {
        private GatewaySettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
