package protocol.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.connection2.ConnectionConfig;
import app.firmware.proto.FirmwareUpdateConfigs;
import app.port.PortMessage;
import app.proto.firmware.FirmwareDeployment;
import app.rules.RuleSet;
import auth.PasswordConfig;
import ble.config.BeaconReceiverConfig;
import capture2.CaptureSettings;
import keyboard.settings.KeyboardLayout;
import launcher.config.LauncherSettings;
import proto.config.DeviceSetup;
import rules2.StateConfig;
import scan.ScanParams;

public final class DeviceConfig extends GeneratedMessageLite<DeviceConfig, DeviceConfig.Builder> implements MessageLiteOrBuilder {
    public static final int APP_CONFIG_FIELD_NUMBER = 12;
    public static final int BLUETOOTH_CONFIG_FIELD_NUMBER = 10;
    public static final int CAPABILITIES_FIELD_NUMBER = 7;
    public static final int CONTINUOUS_SCAN_CONFIG_FIELD_NUMBER = 8;
    private static final DeviceConfig DEFAULT_INSTANCE = new DeviceConfig();
    public static final int FIRMWARE_CONFIG_FIELD_NUMBER = 2;
    public static final int FIRMWARE_CONFIG_V2_FIELD_NUMBER = 3;
    public static final int MQTT_CLIENT_FIELD_NUMBER = 9;
    public static final int PAIRING_CONFIG_FIELD_NUMBER = 11;
    private static volatile Parser<DeviceConfig> PARSER = null;
    public static final int PHOTO_REPORT_CONFIG_FIELD_NUMBER = 14;
    public static final int RULES_FIELD_NUMBER = 1;
    public static final int SCREEN_SCRAPER_CONFIG_FIELD_NUMBER = 13;
    public static final int SOFTWARE_KEYBOARD_FIELD_NUMBER = 4;
    public static final int SUPERVISOR_CONFIG_FIELD_NUMBER = 5;
    public static final int WEB_SOCKET_CONFIG_FIELD_NUMBER = 6;
    private LauncherSettings appConfig_;
    private BeaconReceiverConfig bluetoothConfig_;
    private DeviceSetup capabilities_;
    private StateConfig continuousScanConfig_;
    private FirmwareUpdateConfigs firmwareConfigV2_;
    private FirmwareDeployment firmwareConfig_;
    private ConnectionConfig mqttClient_;
    private ScanParams pairingConfig_;
    private CaptureSettings photoReportConfig_;
    private RuleSet rules_;
    private app.rules2.RuleSet screenScraperConfig_;
    private KeyboardLayout softwareKeyboard_;
    private PasswordConfig supervisorConfig_;
    private PortMessage webSocketConfig_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceConfig.class, DEFAULT_INSTANCE);
    }

    private void setRules(RuleSet value) { value.getClass(); this.rules_ = value; }
    private void setWebSocketConfig(PortMessage value) { value.getClass(); this.webSocketConfig_ = value; }
    private void setContinuousScanConfig(StateConfig value) { value.getClass(); this.continuousScanConfig_ = value; }
    private void setAppConfig(LauncherSettings value) { value.getClass(); this.appConfig_ = value; }
    private void setSoftwareKeyboard(KeyboardLayout value) { value.getClass(); this.softwareKeyboard_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    private DeviceConfig() {
    }

    public static DeviceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public LauncherSettings getAppConfig() {
        LauncherSettings launcherSettings = this.appConfig_;
        return launcherSettings == null ? LauncherSettings.getDefaultInstance() : launcherSettings;
    }

    public BeaconReceiverConfig getBluetoothConfig() {
        BeaconReceiverConfig beaconReceiverConfig = this.bluetoothConfig_;
        return beaconReceiverConfig == null ? BeaconReceiverConfig.getDefaultInstance() : beaconReceiverConfig;
    }

    public DeviceSetup getCapabilities() {
        DeviceSetup deviceSetup = this.capabilities_;
        return deviceSetup == null ? DeviceSetup.getDefaultInstance() : deviceSetup;
    }

    public StateConfig getContinuousScanConfig() {
        StateConfig stateConfig = this.continuousScanConfig_;
        return stateConfig == null ? StateConfig.getDefaultInstance() : stateConfig;
    }

    public FirmwareUpdateConfigs getFirmwareConfigV2() {
        FirmwareUpdateConfigs firmwareUpdateConfigs = this.firmwareConfigV2_;
        return firmwareUpdateConfigs == null ? FirmwareUpdateConfigs.getDefaultInstance() : firmwareUpdateConfigs;
    }

    public ConnectionConfig getMqttClient() {
        ConnectionConfig connectionConfig = this.mqttClient_;
        return connectionConfig == null ? ConnectionConfig.getDefaultInstance() : connectionConfig;
    }

    public ScanParams getPairingConfig() {
        ScanParams scanParams = this.pairingConfig_;
        return scanParams == null ? ScanParams.getDefaultInstance() : scanParams;
    }

    public CaptureSettings getPhotoReportConfig() {
        CaptureSettings captureSettings = this.photoReportConfig_;
        return captureSettings == null ? CaptureSettings.getDefaultInstance() : captureSettings;
    }

    public RuleSet getRules() {
        RuleSet ruleSet = this.rules_;
        return ruleSet == null ? RuleSet.getDefaultInstance() : ruleSet;
    }

    public KeyboardLayout getSoftwareKeyboard() {
        KeyboardLayout keyboardLayout = this.softwareKeyboard_;
        return keyboardLayout == null ? KeyboardLayout.getDefaultInstance() : keyboardLayout;
    }

    public PasswordConfig getSupervisorConfig() {
        PasswordConfig passwordConfig = this.supervisorConfig_;
        return passwordConfig == null ? PasswordConfig.getDefaultInstance() : passwordConfig;
    }

    public PortMessage getWebSocketConfig() {
        PortMessage portMessage = this.webSocketConfig_;
        return portMessage == null ? PortMessage.getDefaultInstance() : portMessage;
    }

    public boolean hasContinuousScanConfig() {
        return this.continuousScanConfig_ != null;
    }

    public boolean hasMqttClient() {
        return this.mqttClient_ != null;
    }

    public boolean hasPairingConfig() {
        return this.pairingConfig_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setRules(RuleSet value) { copyOnWrite(); instance.setRules(value); return this; }
        public Builder setWebSocketConfig(PortMessage value) { copyOnWrite(); instance.setWebSocketConfig(value); return this; }
        public Builder setContinuousScanConfig(StateConfig value) { copyOnWrite(); instance.setContinuousScanConfig(value); return this; }
        public Builder setAppConfig(LauncherSettings value) { copyOnWrite(); instance.setAppConfig(value); return this; }
        public Builder setSoftwareKeyboard(KeyboardLayout value) { copyOnWrite(); instance.setSoftwareKeyboard(value); return this; }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009\u0008\u0009\u0009\u0009\n\u0009\u000b\u0009\u000c\u0009\r\u0009\u000e\u0009", new Object[]{"rules_", "firmwareConfig_", "firmwareConfigV2_", "softwareKeyboard_", "supervisorConfig_", "webSocketConfig_", "capabilities_", "continuousScanConfig_", "mqttClient_", "bluetoothConfig_", "pairingConfig_", "appConfig_", "screenScraperConfig_", "photoReportConfig_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser<DeviceConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
