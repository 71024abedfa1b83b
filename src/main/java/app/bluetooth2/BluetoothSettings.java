package app.bluetooth2;

import ble.config.BleConfig;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BluetoothSettings extends
        GeneratedMessageLite<BluetoothSettings, BluetoothSettings.Builder> implements
        MessageLiteOrBuilder {
    private BluetoothSettings() {
    }

    public static final int BLUETOOTH_CONFIG_FIELD_NUMBER = 1;
    private BleConfig bluetoothConfig_;
    private static final BluetoothSettings DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BluetoothSettings();
        GeneratedMessageLite.registerDefaultInstance(BluetoothSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BluetoothSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bluetoothConfig_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BluetoothSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (BluetoothSettings.class) {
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
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BluetoothSettings, BluetoothSettings.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<BluetoothSettings> PARSER;
}
