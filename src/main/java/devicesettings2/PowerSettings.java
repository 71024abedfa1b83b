package devicesettings2;

import app.battery.proto.BatteryPerformanceConfig;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class PowerSettings extends
    GeneratedMessageLite<
        PowerSettings, PowerSettings.PowerSettingsBuilder> implements
    MessageLiteOrBuilder {
  private PowerSettings() {
  }

  public static final int IDLE_TIME_FIELD_NUMBER = 1;
  private Duration idleTime_;

  public static final int TX_POWER_LEVEL_FIELD_NUMBER = 2;
  private int txPowerLevel_;

  public static final int BATTERY_CONFIG_FIELD_NUMBER = 3;
  private BatteryPerformanceConfig batteryConfig_;

  public static final int TX_POWER_LEVEL_V2_FIELD_NUMBER = 4;
  private TxPowerConfig txPowerLevelV2_;

  public static PowerSettingsBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class PowerSettingsBuilder extends
      GeneratedMessageLite.Builder<
          PowerSettings, PowerSettingsBuilder> implements
      MessageLiteOrBuilder {
    private PowerSettingsBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Entry point the protobuf runtime uses for construction, schema lookup and parsing.
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PowerSettings();
      }
      case NEW_BUILDER: {
        return new PowerSettingsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { "idleTime_", "txPowerLevel_", "batteryConfig_", "txPowerLevelV2_" };
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0009\u0004\u0009", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PowerSettings> parser = PARSER;
        if (parser == null) {
          synchronized (PowerSettings.class) {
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


  private static final PowerSettings DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PowerSettings();
    GeneratedMessageLite.registerDefaultInstance(
      PowerSettings.class, DEFAULT_INSTANCE);
  }

  public static PowerSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PowerSettings> PARSER;
}
