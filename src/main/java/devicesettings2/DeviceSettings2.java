package devicesettings2;

import barcode.settings.ScannerConfig;

import app.pritebex.proto.PriteBexConfig;
import app.ble.beacon.BleBeacon;
import app.ble.legacy.LegacyBleBeacon;
import app.geometry.SensorData;
import app.proto.config.ConfigMessage;
import app.triggers.AdvancedTriggerConfig;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import haptic.TapeFeedbackConfig;
import probe.ProbeConfig;

public final class DeviceSettings2 extends
    GeneratedMessageLite<
        DeviceSettings2, DeviceSettings2.DeviceSettingsBuilder> implements
    MessageLiteOrBuilder {
  private DeviceSettings2() {
  }

  public static final int DEVICE_CONFIG_FIELD_NUMBER = 1;
  private PowerSettings deviceConfig_;
  private void setDeviceConfig(PowerSettings value) {
    value.getClass();
    deviceConfig_ = value;
  }
  public PowerSettings getDeviceConfig() {
    return deviceConfig_ == null ? PowerSettings.getDefaultInstance() : deviceConfig_;
  }

  public static final int FEEDBACK_CONFIG_FIELD_NUMBER = 2;
  private TapeFeedbackConfig feedbackConfig_;
  private void setFeedbackConfig(TapeFeedbackConfig value) {
    value.getClass();
    feedbackConfig_ = value;
  }
  public TapeFeedbackConfig getFeedbackConfig() {
    return feedbackConfig_ == null ? TapeFeedbackConfig.getDefaultInstance() : feedbackConfig_;
  }

  public static final int BARCODE_CONFIG_FIELD_NUMBER = 3;
  private ScannerConfig barcodeConfig_;
  private void setBarcodeConfig(ScannerConfig value) {
    value.getClass();
    barcodeConfig_ = value;
  }
  public ScannerConfig getBarcodeConfig() {
    return barcodeConfig_ == null ? ScannerConfig.getDefaultInstance() : barcodeConfig_;
  }

  public static final int DISPLAY_CONFIG_FIELD_NUMBER = 4;
  private ConfigMessage displayConfig_;
  private void setDisplayConfig(ConfigMessage value) {
    value.getClass();
    displayConfig_ = value;
  }
  public ConfigMessage getDisplayConfig() {
    return displayConfig_ == null ? ConfigMessage.getDefaultInstance() : displayConfig_;
  }

  public static final int CHARGING_CONFIG_FIELD_NUMBER = 5;
  private BleBeacon chargingConfig_;
  private void setChargingConfig(BleBeacon value) {
    value.getClass();
    chargingConfig_ = value;
  }
  public BleBeacon getChargingConfig() {
    return chargingConfig_ == null ? BleBeacon.getDefaultInstance() : chargingConfig_;
  }

  public static final int INACTIVE_MODE_CONFIG_FIELD_NUMBER = 6;
  private LegacyBleBeacon inactiveModeConfig_;
  private void setInactiveModeConfig(LegacyBleBeacon value) {
    value.getClass();
    inactiveModeConfig_ = value;
  }
  public LegacyBleBeacon getInactiveModeConfig() {
    return inactiveModeConfig_ == null ? LegacyBleBeacon.getDefaultInstance() : inactiveModeConfig_;
  }

  public static final int ADVANCED_TRIGGER_CONFIG_FIELD_NUMBER = 7;
  private AdvancedTriggerConfig advancedTriggerConfig_;
  private void setAdvancedTriggerConfig(AdvancedTriggerConfig value) {
    value.getClass();
    advancedTriggerConfig_ = value;
  }
  public AdvancedTriggerConfig getAdvancedTriggerConfig() {
    return advancedTriggerConfig_ == null ? AdvancedTriggerConfig.getDefaultInstance() : advancedTriggerConfig_;
  }

  public static final int IMU_STREAM_CONFIG_FIELD_NUMBER = 8;
  private SensorData imuStreamConfig_;
  private void setImuStreamConfig(SensorData value) {
    value.getClass();
    imuStreamConfig_ = value;
  }
  public SensorData getImuStreamConfig() {
    return imuStreamConfig_ == null ? SensorData.getDefaultInstance() : imuStreamConfig_;
  }

  public static final int GATEKEEPER_CONFIG_FIELD_NUMBER = 9;
  private ProbeConfig gatekeeperConfig_;
  private void setGatekeeperConfig(ProbeConfig value) {
    value.getClass();
    gatekeeperConfig_ = value;
  }
  public ProbeConfig getGatekeeperConfig() {
    return gatekeeperConfig_ == null ? ProbeConfig.getDefaultInstance() : gatekeeperConfig_;
  }

  public static final int BLE_CONFIG_FIELD_NUMBER = 10;
  private PriteBexConfig bleConfig_;
  private void setBleConfig(PriteBexConfig value) {
    value.getClass();
    bleConfig_ = value;
  }
  public PriteBexConfig getBleConfig() {
    return bleConfig_ == null ? PriteBexConfig.getDefaultInstance() : bleConfig_;
  }

  public static DeviceSettings2 parseFrom(
          byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceSettingsBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static DeviceSettings2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class DeviceSettingsBuilder extends
      GeneratedMessageLite.Builder<
          DeviceSettings2, DeviceSettingsBuilder> implements
      MessageLiteOrBuilder {
    private DeviceSettingsBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public DeviceSettingsBuilder setDeviceConfig
        (PowerSettings value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setDeviceConfig(value);
      return this;
    }
    public PowerSettings getDeviceConfig() {
      return instance.getDeviceConfig();
    }

    public DeviceSettingsBuilder setFeedbackConfig
        (TapeFeedbackConfig value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setFeedbackConfig(value);
      return this;
    }
    public TapeFeedbackConfig getFeedbackConfig() {
      return instance.getFeedbackConfig();
    }

    public DeviceSettingsBuilder setBarcodeConfig
        (ScannerConfig value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setBarcodeConfig(value);
      return this;
    }
    public ScannerConfig getBarcodeConfig() {
      return instance.getBarcodeConfig();
    }

    public DeviceSettingsBuilder setDisplayConfig
        (ConfigMessage value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setDisplayConfig(value);
      return this;
    }
    public ConfigMessage getDisplayConfig() {
      return instance.getDisplayConfig();
    }

    public DeviceSettingsBuilder setChargingConfig
        (BleBeacon value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setChargingConfig(value);
      return this;
    }
    public BleBeacon getChargingConfig() {
      return instance.getChargingConfig();
    }

    public DeviceSettingsBuilder setInactiveModeConfig
        (LegacyBleBeacon value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setInactiveModeConfig(value);
      return this;
    }
    public LegacyBleBeacon getInactiveModeConfig() {
      return instance.getInactiveModeConfig();
    }

    public DeviceSettingsBuilder setAdvancedTriggerConfig
        (AdvancedTriggerConfig value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setAdvancedTriggerConfig(value);
      return this;
    }
    public AdvancedTriggerConfig getAdvancedTriggerConfig() {
      return instance.getAdvancedTriggerConfig();
    }

    public DeviceSettingsBuilder setImuStreamConfig
        (SensorData value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setImuStreamConfig(value);
      return this;
    }
    public SensorData getImuStreamConfig() {
      return instance.getImuStreamConfig();
    }

    public DeviceSettingsBuilder setGatekeeperConfig
        (ProbeConfig value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setGatekeeperConfig(value);
      return this;
    }
    public ProbeConfig getGatekeeperConfig() {
      return instance.getGatekeeperConfig();
    }

    public DeviceSettingsBuilder setBleConfig
        (PriteBexConfig value) {
      copyOnWrite();
      ((DeviceSettings2) instance).setBleConfig(value);
      return this;
    }
    public PriteBexConfig getBleConfig() {
      return instance.getBleConfig();
    }
  }
  // Entry point the protobuf runtime uses for construction, schema lookup and parsing.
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
        return new DeviceSettingsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "deviceConfig_",
            "feedbackConfig_",
            "barcodeConfig_",
            "displayConfig_",
            "chargingConfig_",
            "inactiveModeConfig_",
            "advancedTriggerConfig_",
            "imuStreamConfig_",
            "gatekeeperConfig_",
            "bleConfig_",
          };
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009\u0008\u0009\u0009\u0009\n\u0009", objects);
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
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeviceSettings2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceSettings2();
    GeneratedMessageLite.registerDefaultInstance(
      DeviceSettings2.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<DeviceSettings2> PARSER;
}
