package proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceSetup extends
        GeneratedMessageLite<DeviceSetup, DeviceSetup.Builder> implements
        MessageLiteOrBuilder {
    private DeviceSetup() {
    }

    private static final DeviceSetup DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeviceSetup();
        GeneratedMessageLite.registerDefaultInstance(DeviceSetup.class, DEFAULT_INSTANCE);
    }

    public static DeviceSetup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Configuration2 configuration_;
    public static final int CONFIGURATION_FIELD_NUMBER = 1;
    private Provisioning provisioning_;
    public static final int PROVISIONING_FIELD_NUMBER = 2;
    public Configuration2 getConfiguration() {
        return configuration_ == null ? Configuration2.getDefaultInstance() : configuration_;
    }

    public Provisioning getProvisioning() {
        return provisioning_ == null ? Provisioning.getDefaultInstance() : provisioning_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceSetup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "configuration_",
                        "provisioning_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DeviceSetup> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceSetup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DeviceSetup>(DEFAULT_INSTANCE);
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

    private static volatile Parser<DeviceSetup> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceSetup, DeviceSetup.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
