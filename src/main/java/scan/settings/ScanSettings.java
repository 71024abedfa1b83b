package scan.settings;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.sensor.TemperatureMessage;
import app.steps.Steps;
import rssi.RssiInfo;

/**
 * Defines settings for the scan
 */
public final class ScanSettings extends
        GeneratedMessageLite<ScanSettings, ScanSettings.Builder> implements MessageLiteOrBuilder {
    private ScanSettings() {
    }
    public static final int SCAN_DURATION_FIELD_NUMBER = 1;
    private Duration scanDuration_;

    /**
     * <pre>
     * Defines total scan duration
     * </pre>
     *
     * <code>.google.protobuf.Duration scan_duration = 1;</code>
     */
    public Duration getScanDuration() {
        return scanDuration_ == null ? Duration.getDefaultInstance() : scanDuration_;
    }

    public static final int WORKER_FIELD_NUMBER = 2;
    private Steps worker_;

    /**
     * <code>.app.steps.Steps worker = 2;</code>
     */
    public Steps getWorker() {
        return worker_ == null ? Steps.getDefaultInstance() : worker_;
    }

    public static final int BLUETOOTH_METRICS_FIELD_NUMBER = 3;
    private RssiInfo bluetoothMetrics_;

    /**
     * <pre>
     * Additional parameters for bluetooth metrics
     * </pre>
     *
     * <code>.rssi.RssiInfo bluetooth_metrics = 3;</code>
     */
    public RssiInfo getBluetoothMetrics() {
        return bluetoothMetrics_ == null ? RssiInfo.getDefaultInstance() : bluetoothMetrics_;
    }

    public static final int MCU_FIELD_NUMBER = 4;
    private TemperatureMessage mcu_;

    /**
     * <pre>
     * Additional parameters for the MCU
     * </pre>
     *
     * <code>.app.sensor.TemperatureMessage mcu = 4;</code>
     */
    public TemperatureMessage getMcu() {
        return mcu_ == null ? TemperatureMessage.getDefaultInstance() : mcu_;
    }

    public static ScanSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ScanSettings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ScanSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "scanDuration_",
                        "worker_",
                        "bluetoothMetrics_",
                        "mcu_"
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ScanSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ScanSettings>(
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


    private static final ScanSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ScanSettings();
        GeneratedMessageLite.registerDefaultInstance(
                ScanSettings.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ScanSettings> PARSER;

}
