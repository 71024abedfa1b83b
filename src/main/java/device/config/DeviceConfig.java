package device.config;

import app.pritebex.proto.PriteBexConfig;
import barcode.settings.ScannerConfig;
import app.ble.beacon.BleBeacon;
import app.proto.config.ConfigMessage;
import devicesettings2.PowerSettings;
import app.geometry.SensorData;
import haptic.TapeFeedbackConfig;
import app.ble.legacy.LegacyBleBeacon;
import probe.ProbeConfig;
import app.triggers.AdvancedTriggerConfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceConfig extends GeneratedMessageLite<
    DeviceConfig, DeviceConfig.Builder> implements MessageLiteOrBuilder {
  private DeviceConfig() {}
  public static final int DEVICE_FIELD_NUMBER = 1;
  private PowerSettings device_;
  /**
   * <code>.PowerSettings device = 1;</code>
   */
  public PowerSettings getDevice() {
    return device_ == null ? PowerSettings.getDefaultInstance() : device_;
  }

  public static final int FEEDBACK_FIELD_NUMBER = 2;
  private TapeFeedbackConfig feedback_;
  /**
   * <code>.TapeFeedbackConfig feedback = 2;</code>
   */
  public TapeFeedbackConfig getFeedback() {
    return feedback_ == null ? TapeFeedbackConfig.getDefaultInstance() : feedback_;
  }

  public static final int BARCODE_FIELD_NUMBER = 3;
  private ScannerConfig barcode_;
  /**
   * <code>.ScannerConfig barcode = 3;</code>
   */
  public ScannerConfig getBarcode() {
    return barcode_ == null ? ScannerConfig.defaultInstance() : barcode_;
  }

  public static final int DISPLAY_CONFIG_FIELD_NUMBER = 4;
  private ConfigMessage displayConfig_;
  /**
   * <code>.ConfigMessage display_config = 4;</code>
   */
  public ConfigMessage getDisplayConfig() {
    return displayConfig_ == null ? ConfigMessage.getDefaultInstance() : displayConfig_;
  }

  public static final int CHARGING_CONFIG_FIELD_NUMBER = 5;
  private BleBeacon chargingConfig_;
  /**
   * <code>.BleBeacon charging_config = 5;</code>
   */
  public BleBeacon getChargingConfig() {
    return chargingConfig_ == null ? BleBeacon.getDefaultInstance() : chargingConfig_;
  }

  public static final int INACTIVE_MODE_CONFIG_FIELD_NUMBER = 6;
  private LegacyBleBeacon inactiveModeConfig_;
  /**
   * <code>.LegacyBleBeacon inactive_mode_config = 6;</code>
   */
  public LegacyBleBeacon getInactiveModeConfig() {
    return inactiveModeConfig_ == null ? LegacyBleBeacon.getDefaultInstance() : inactiveModeConfig_;
  }

  public static final int ADVANCED_TRIGGER_CONFIG_FIELD_NUMBER = 7;
  private AdvancedTriggerConfig advancedTriggerConfig_;
  /**
   * <code>.AdvancedTriggerConfig advanced_trigger_config = 7;</code>
   */
  public AdvancedTriggerConfig getAdvancedTriggerConfig() {
    return advancedTriggerConfig_ == null ? AdvancedTriggerConfig.getDefaultInstance() : advancedTriggerConfig_;
  }

  public static final int IMU_STREAM_CONFIG_FIELD_NUMBER = 8;
  private SensorData imuStreamConfig_;
  /**
   * <code>.SensorData imu_stream_config = 8;</code>
   */
  public SensorData getImuStreamConfig() {
    return imuStreamConfig_ == null ? SensorData.getDefaultInstance() : imuStreamConfig_;
  }

  public static final int GATEKEEPER_CONFIG_FIELD_NUMBER = 9;
  private ProbeConfig gatekeeperConfig_;
  /**
   * <code>.ProbeConfig gatekeeper_config = 9;</code>
   */
  public ProbeConfig getGatekeeperConfig() {
    return gatekeeperConfig_ == null ? ProbeConfig.getDefaultInstance() : gatekeeperConfig_;
  }

  public static final int BLE_CONFIG_FIELD_NUMBER = 10;
  private PriteBexConfig bleConfig_;
  /**
   * <code>.PriteBexConfig ble_config = 10;</code>
   */
  public PriteBexConfig getBleConfig() {
    return bleConfig_ == null ? PriteBexConfig.getDefaultInstance() : bleConfig_;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "device_",
            "feedback_",
            "barcode_",
            "displayConfig_",
            "chargingConfig_",
            "inactiveModeConfig_",
            "advancedTriggerConfig_",
            "imuStreamConfig_",
            "gatekeeperConfig_",
            "bleConfig_",
          };
          String info =
              "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009\u0006\u0009\u0007\u0009\u0008\u0009\u0009\u0009\n\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceConfig> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<
                      DeviceConfig>(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:DeviceConfig)
  private static final DeviceConfig DEFAULT_INSTANCE;
  static {
    DeviceConfig defaultInstance = new DeviceConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        DeviceConfig.class, defaultInstance);
  }

  public static DeviceConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceConfig> PARSER;

  /**
   * Protobuf type {@code DeviceConfig}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceConfig, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // @@protoc_insertion_point(builder_scope:DeviceConfig)
}
