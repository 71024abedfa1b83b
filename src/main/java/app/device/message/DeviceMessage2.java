package app.device.message;

import app.proto.BarcodeResult;
import app.proto.BarcodeReport;
import app.proto.model.ActivationState;
import app.proto.model.CacheSnapshot;
import app.proto2.BatteryStatus;
import app.proto3.HardwareInfo;
import app.timing.BceOnTimeConfig;
import app.image.Chunk;
import app.image.ImageHeader;
import app.log.LogEntry;
import app.geometry.BatchedSensorData;
import app.geometry.SensorEvent2;
import app.triggers.ButtonEvent;
import fenritix.UnblockRule;
import image.Image;
import wearable.CapabilityReport;
import session.SessionStatus;
import subscriptions.Subscriptions;
import display.DisplayTelemetry;
import config.ConfigurationUpdate;
import config.ProfileConfiguration;
import clock.ClockOffsetMessage;
import memfault.MemfaultChunk;
import device.config.DeviceConfig;
import telemetry.Temperatures;
import asset.AssetRecord;
import nvs.NvsSettingMessage;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceMessage2 extends
    GeneratedMessageLite<DeviceMessage2, DeviceMessage2.Builder> implements
    MessageLiteOrBuilder {
  private DeviceMessage2() {
  }
  // Field names are looked up reflectively through the message info.
  private MessageHeader header_;
  private void setHeader(MessageHeader value) {
    value.getClass();
  this.header_ = value;
    
    }
  public MessageHeader getHeader() {
    return header_ == null ? MessageHeader.getDefaultInstance() : header_;
  }

  private Object payload_;
  public enum PayloadCase {
    BARCODE(2),
    PRESSED_BUTTON(3),
    IMAGE(4),
    CAPABILITIES(5),
    DEVICE_INFO(6),
    BATTERY_STATE(7),
    DEVICE_METRICS(8),
    SUBSCRIPTIONS(9),
    DEVICE_CONFIG(10),
    BCE_TELEMETRY(11),
    TRIGGERS_UNBLOCKED(12),
    DISPLAY_TELEMETRY(13),
    SAVED_PROFILES(14),
    ACTIVATED_PROFILE(15),
    PROFILES_SAVED(16),
    PROFILE_ACTIVATED(17),
    LOG_DATA(18),
    ECHO(19),
    MULTICODE(20),
    MEMFAULT_CHUNK(21),
    IMAGE_PARAMETERS_V2(22),
    IMAGE_CHUNK_V2(23),
    CONTINUOUS_SCAN_SESSION_EVENT(24),
    ASSET_CHECK_RESPONSE(25),
    IMU_STREAM(26),
    IMU_DETECTED_EVENT(27),
    NVS_CONFIG(28),
    PAYLOAD_NOT_SET(0);
    private final int value;
    private PayloadCase(int value) {
      this.value = value;
    }

    public static PayloadCase forNumber(int value) {
      switch (value) {
        case 2: return BARCODE;
        case 3: return PRESSED_BUTTON;
        case 4: return IMAGE;
        case 5: return CAPABILITIES;
        case 6: return DEVICE_INFO;
        case 7: return BATTERY_STATE;
        case 8: return DEVICE_METRICS;
        case 9: return SUBSCRIPTIONS;
        case 10: return DEVICE_CONFIG;
        case 11: return BCE_TELEMETRY;
        case 12: return TRIGGERS_UNBLOCKED;
        case 13: return DISPLAY_TELEMETRY;
        case 14: return SAVED_PROFILES;
        case 15: return ACTIVATED_PROFILE;
        case 16: return PROFILES_SAVED;
        case 17: return PROFILE_ACTIVATED;
        case 18: return LOG_DATA;
        case 19: return ECHO;
        case 20: return MULTICODE;
        case 21: return MEMFAULT_CHUNK;
        case 22: return IMAGE_PARAMETERS_V2;
        case 23: return IMAGE_CHUNK_V2;
        case 24: return CONTINUOUS_SCAN_SESSION_EVENT;
        case 25: return ASSET_CHECK_RESPONSE;
        case 26: return IMU_STREAM;
        case 27: return IMU_DETECTED_EVENT;
        case 28: return NVS_CONFIG;
        case 0: return PAYLOAD_NOT_SET;
        default: return null;
      }
    }
  }
  public PayloadCase
  getPayloadCase() {
    return PayloadCase.forNumber(
        payloadCase_);
  }

  public BarcodeResult getBarcode() {
    if (payloadCase_ == 2) {
       return (BarcodeResult) payload_;
    }
    return BarcodeResult.defaultInstance();
  }

  public ButtonEvent getPressedButton() {
    if (payloadCase_ == 3) {
       return (ButtonEvent) payload_;
    }
    return ButtonEvent.getDefaultInstance();
  }

  public Image getImage() {
    if (payloadCase_ == 4) {
       return (Image) payload_;
    }
    return Image.getDefaultInstance();
  }

  public CapabilityReport getCapabilities() {
    if (payloadCase_ == 5) {
       return (CapabilityReport) payload_;
    }
    return CapabilityReport.getDefaultInstance();
  }

  public HardwareInfo getDeviceInfo() {
    if (payloadCase_ == 6) {
       return (HardwareInfo) payload_;
    }
    return HardwareInfo.defaultInstance();
  }

  public BatteryStatus getBatteryState() {
    if (payloadCase_ == 7) {
       return (BatteryStatus) payload_;
    }
    return BatteryStatus.getDefaultInstance();
  }

  public Subscriptions getSubscriptions() {
    if (payloadCase_ == 9) {
       return (Subscriptions) payload_;
    }
    return Subscriptions.getDefaultInstance();
  }

  public UnblockRule getTriggersUnblocked() {
    if (payloadCase_ == 12) {
       return (UnblockRule) payload_;
    }
    return UnblockRule.getDefaultInstance();
  }

  public BceOnTimeConfig getBceTelemetry() {
    if (payloadCase_ == 11) {
       return (BceOnTimeConfig) payload_;
    }
    return BceOnTimeConfig.getDefaultInstance();
  }

  public LogEntry getLogData() {
    if (payloadCase_ == 18) {
       return (LogEntry) payload_;
    }
    return LogEntry.getDefaultInstance();
  }

  public BarcodeReport getMulticode() {
    if (payloadCase_ == 20) {
       return (BarcodeReport) payload_;
    }
    return BarcodeReport.getDefaultInstance();
  }

  public ImageHeader getImageParametersV2() {
    if (payloadCase_ == 22) {
       return (ImageHeader) payload_;
    }
    return ImageHeader.getDefaultInstance();
  }

  public boolean hasImageParametersV2() {
    return payloadCase_ == 22;
  }

  public Chunk getImageChunkV2() {
    if (payloadCase_ == 23) {
       return (Chunk) payload_;
    }
    return Chunk.getDefaultInstance();
  }

  public boolean hasImageChunkV2() {
    return payloadCase_ == 23;
  }

  public SessionStatus getContinuousScanSessionEvent() {
    if (payloadCase_ == 24) {
       return (SessionStatus) payload_;
    }
    return SessionStatus.getDefaultInstance();
  }

  public SensorEvent2
      getImuDetectedEvent() {
    if (payloadCase_ == 27) {
       return (SensorEvent2
           ) payload_;
    }
    return SensorEvent2
        .getDefaultInstance();
  }

  private int payloadCase_ = 0;

  private void setPayload(int payloadCase, Object value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = payloadCase;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceMessage2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "payload_",
            "payloadCase_",
            "header_",
            BarcodeResult.class,
            ButtonEvent.class,
            Image.class,
            CapabilityReport.class,
            HardwareInfo.class,
            BatteryStatus.class,
            Temperatures.class,
            Subscriptions.class,
            DeviceConfig.class,
            BceOnTimeConfig.class,
            UnblockRule.class,
            DisplayTelemetry.class,
            CacheSnapshot.class,
            ActivationState.class,
            ConfigurationUpdate.class,
            ProfileConfiguration.class,
            LogEntry.class,
            ClockOffsetMessage.class,
            BarcodeReport.class,
            MemfaultChunk.class,
            ImageHeader.class,
            Chunk.class,
            SessionStatus.class,
            AssetRecord.class,
            BatchedSensorData.class,
            SensorEvent2.class,
            NvsSettingMessage.class,
          };
          String info = "\u0000\u001c\u0001\u0000\u0001\u001c\u001c\u0000\u0000\u0000\u0001\u0009\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000\u0016\u003c\u0000\u0017\u003c\u0000\u0018\u003c\u0000\u0019\u003c\u0000\u001a\u003c\u0000\u001b\u003c\u0000\u001c\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceMessage2>(DEFAULT_INSTANCE);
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

  private static final DeviceMessage2 DEFAULT_INSTANCE;
  static {
    DeviceMessage2 defaultInstance = new DeviceMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DeviceMessage2.class, defaultInstance);
  }

  public static DeviceMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceMessage2> PARSER;

  public static DeviceMessage2.Builder newBuilder() {
    return (DeviceMessage2.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<DeviceMessage2, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setHeader(MessageHeader value) {
      copyOnWrite();
      ((DeviceMessage2) instance).setHeader(value);
      return this;
    }

    public Builder setCapabilities(CapabilityReport value) {
      copyOnWrite();
      ((DeviceMessage2) instance).setPayload(5, value);
      return this;
    }

    public Builder setBatteryState(BatteryStatus value) {
      copyOnWrite();
      ((DeviceMessage2) instance).setPayload(7, value);
      return this;
    }

    public Builder setSubscriptions(Subscriptions value) {
      copyOnWrite();
      ((DeviceMessage2) instance).setPayload(9, value);
      return this;
    }
  }

  public static final int HEADER_FIELD_NUMBER = 1;
  public static final int BARCODE_FIELD_NUMBER = 2;
  public static final int PRESSED_BUTTON_FIELD_NUMBER = 3;
  public static final int IMAGE_FIELD_NUMBER = 4;
  public static final int CAPABILITIES_FIELD_NUMBER = 5;
  public static final int DEVICE_INFO_FIELD_NUMBER = 6;
  public static final int BATTERY_STATE_FIELD_NUMBER = 7;
  public static final int DEVICE_METRICS_FIELD_NUMBER = 8;
  public static final int SUBSCRIPTIONS_FIELD_NUMBER = 9;
  public static final int DEVICE_CONFIG_FIELD_NUMBER = 10;
  public static final int BCE_TELEMETRY_FIELD_NUMBER = 11;
  public static final int TRIGGERS_UNBLOCKED_FIELD_NUMBER = 12;
  public static final int DISPLAY_TELEMETRY_FIELD_NUMBER = 13;
  public static final int SAVED_PROFILES_FIELD_NUMBER = 14;
  public static final int ACTIVATED_PROFILE_FIELD_NUMBER = 15;
  public static final int PROFILES_SAVED_FIELD_NUMBER = 16;
  public static final int PROFILE_ACTIVATED_FIELD_NUMBER = 17;
  public static final int LOG_DATA_FIELD_NUMBER = 18;
  public static final int ECHO_FIELD_NUMBER = 19;
  public static final int MULTICODE_FIELD_NUMBER = 20;
  public static final int MEMFAULT_CHUNK_FIELD_NUMBER = 21;
  public static final int IMAGE_PARAMETERS_V2_FIELD_NUMBER = 22;
  public static final int IMAGE_CHUNK_V2_FIELD_NUMBER = 23;
  public static final int CONTINUOUS_SCAN_SESSION_EVENT_FIELD_NUMBER = 24;
  public static final int ASSET_CHECK_RESPONSE_FIELD_NUMBER = 25;
  public static final int IMU_STREAM_FIELD_NUMBER = 26;
  public static final int IMU_DETECTED_EVENT_FIELD_NUMBER = 27;
  public static final int NVS_CONFIG_FIELD_NUMBER = 28;
}
