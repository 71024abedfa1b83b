package app.device.message;

import haptic.SequenceTrigger;

import app.proto.TimeWindowConfig;
import app.beep.LightSequence;
import app.card.CardRefresh;
import capture.CaptureRequest;
import wearable.CapabilityList;
import subscription.SubscribeRequest;
import connection2.ReconnectionSettings;
import devicesettings2.DeviceSettings2;
import devicesettings2.EmptyConfig;
import app.keys.KeySequence;
import output.OutputConfigRequest;
import pep.SendPepRequest;
import app.bluetooth2.BluetoothSettings;
import app.reset.ResetOptions;
import fenritix.BlockingRule;
import app.proto.model.ImagePayload;
import app.proto.model.ProfileInfo;
import app.log.LogFilter;
import hid.HidReportV2Request;
import capture2.CaptureConfig;
import session.Empty;
import session.Feedback;
import app.proto.config.OrientationConfigMessage;
import asset.AssetInfo;
import keymanagement.AddKeyRequest;
import nvs.NvsIdMessage;
import cloud.velrolin.DeviceProvisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * == Request
 * Request to a device. Includes a header with a correlation
 * ID and exactly one operation with its message data.
 */
public final class Request extends GeneratedMessageLite<Request, Request.RequestBuilder> implements
    MessageLiteOrBuilder {
  private Request() {
  }
  private int operationCase_ = 0;
  private java.lang.Object operation_;
  public enum OperationCase {
    SCAN(2),
    PLAY_SEQUENCE(3),
    SET_SCREEN(4),
    CAPTURE_IMAGE(5),
    SET_DEFAULT_FEEDBACK_SEQUENCE_MODE(6),
    CAPABILITIES(7),
    GET_DEVICE_INFO(8),
    GET_BATTERY_STATE(9),
    SUBSCRIBE(10),
    SET_DISPLAY_ORIENTATION(11),
    SEND_PEP(12),
    RADIO_CONFIG(13),
    HID_REPORT(14),
    OUTPUT_CONFIG(15),
    DEVICE_FACTORY_RESET(16),
    SET_DEVICE_CONFIG(18),
    GET_DEVICE_CONFIG(19),
    SET_TRIGGERS_BLOCK(20),
    SAVE_PROFILES(21),
    ACTIVATE_PROFILE(22),
    STREAM_LOGS(23),
    ECHO(24),
    HID_REPORT_V2(25),
    DEVICE_RESET_STATE(26),
    CAPTURE_IMAGE_V2(27),
    STOP_CONTINUOUS_SCAN_SESSION(28),
    PLAY_CONTINUOUS_SCAN_SESSION_FEEDBACK(29),
    CHECK_ASSET(30),
    ADD_KEY(31),
    SCANNER_UNLOCK(32),
    SET_TEMPORARY_CONFIG(33),
    GET_NVS_CONFIG(34),
    CONNECT_IOT(35),
    OPERATION_NOT_SET(0);
    private final int number;

    private OperationCase(int value) {
      number = value;
    }

    public static OperationCase forNumber(int value) {
      switch (value) {
        case 2: return SCAN;
        case 3: return PLAY_SEQUENCE;
        case 4: return SET_SCREEN;
        case 5: return CAPTURE_IMAGE;
        case 6: return SET_DEFAULT_FEEDBACK_SEQUENCE_MODE;
        case 7: return CAPABILITIES;
        case 8: return GET_DEVICE_INFO;
        case 9: return GET_BATTERY_STATE;
        case 10: return SUBSCRIBE;
        case 11: return SET_DISPLAY_ORIENTATION;
        case 12: return SEND_PEP;
        case 13: return RADIO_CONFIG;
        case 14: return HID_REPORT;
        case 15: return OUTPUT_CONFIG;
        case 16: return DEVICE_FACTORY_RESET;
        case 18: return SET_DEVICE_CONFIG;
        case 19: return GET_DEVICE_CONFIG;
        case 20: return SET_TRIGGERS_BLOCK;
        case 21: return SAVE_PROFILES;
        case 22: return ACTIVATE_PROFILE;
        case 23: return STREAM_LOGS;
        case 24: return ECHO;
        case 25: return HID_REPORT_V2;
        case 26: return DEVICE_RESET_STATE;
        case 27: return CAPTURE_IMAGE_V2;
        case 28: return STOP_CONTINUOUS_SCAN_SESSION;
        case 29: return PLAY_CONTINUOUS_SCAN_SESSION_FEEDBACK;
        case 30: return CHECK_ASSET;
        case 31: return ADD_KEY;
        case 32: return SCANNER_UNLOCK;
        case 33: return SET_TEMPORARY_CONFIG;
        case 34: return GET_NVS_CONFIG;
        case 35: return CONNECT_IOT;
        case 0: return OPERATION_NOT_SET;
        default: return null;
      }
    }
  };

  public OperationCase
  getOperationCase() {
    return OperationCase.forNumber(
        operationCase_);
  }

  public static final int HEADER_FIELD_NUMBER = 1;
  private RequestHeader header_;
  /**
   * Header
   * Metadata common to every request sent to device
   */

   private void setHeader(RequestHeader src) {
    src.getClass();
    header_ = src;
    }
  public RequestHeader getHeader() {
    return header_ == null ? RequestHeader.getDefaultInstance() : header_;
  }
  
  public static final int SCAN_FIELD_NUMBER = 2;
  /**
   * Scanning
   */

   private void setScan(TimeWindowConfig src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 2;
    }
  public TimeWindowConfig getScan() {
    if (operationCase_ == 2) {
       return (TimeWindowConfig) operation_;
    }
    return TimeWindowConfig.getDefaultInstance();
  }
  
  public static final int PLAY_SEQUENCE_FIELD_NUMBER = 3;

   private void setPlaySequence(LightSequence src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 3;
    }
  public LightSequence getPlaySequence() {
    if (operationCase_ == 3) {
       return (LightSequence) operation_;
    }
    return LightSequence.defaultInstance();
  }
  
  public static final int SET_SCREEN_FIELD_NUMBER = 4;
  /**
   * Update screen contents
   */

   private void setSetScreen(CardRefresh src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 4;
    }
  public CardRefresh getSetScreen() {
    if (operationCase_ == 4) {
       return (CardRefresh) operation_;
    }
    return CardRefresh.getDefaultInstance();
  }
  
  public static final int CAPTURE_IMAGE_FIELD_NUMBER = 5;
  /**
   * Capture Image
   */

   private void setCaptureImage(CaptureRequest src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 5;
    }
  @java.lang.Deprecated
  public CaptureRequest getCaptureImage() {
    if (operationCase_ == 5) {
       return (CaptureRequest) operation_;
    }
    return CaptureRequest.getDefaultInstance();
  }
  
  public static final int SET_DEFAULT_FEEDBACK_SEQUENCE_MODE_FIELD_NUMBER = 6;
  /**
   * Set Default Feedback Sequence
   */

   private void setSetDefaultFeedbackSequenceMode(SequenceTrigger src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 6;
    }
  public SequenceTrigger getSetDefaultFeedbackSequenceMode() {
    if (operationCase_ == 6) {
       return (SequenceTrigger) operation_;
    }
    return SequenceTrigger.getDefaultInstance();
  }
  
  public static final int CAPABILITIES_FIELD_NUMBER = 7;

   private void setCapabilities(CapabilityList src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 7;
    }
  public CapabilityList getCapabilities() {
    if (operationCase_ == 7) {
       return (CapabilityList) operation_;
    }
    return CapabilityList.getDefaultInstance();
  }
  
  public static final int GET_DEVICE_INFO_FIELD_NUMBER = 8;

   private void setGetDeviceInfo(app.proto3.EmptyMessage src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 8;
    }
  
  public static final int GET_BATTERY_STATE_FIELD_NUMBER = 9;

  public static final int SUBSCRIBE_FIELD_NUMBER = 10;

   private void setSubscribe(SubscribeRequest src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 10;
    }
  public SubscribeRequest getSubscribe() {
    if (operationCase_ == 10) {
       return (SubscribeRequest) operation_;
    }
    return SubscribeRequest.getDefaultInstance();
  }
  
  public static final int SET_DISPLAY_ORIENTATION_FIELD_NUMBER = 11;
  /**
   * Display rotation
   */

   private void setSetDisplayOrientation(OrientationConfigMessage src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 11;
    }
  public OrientationConfigMessage getSetDisplayOrientation() {
    if (operationCase_ == 11) {
       return (OrientationConfigMessage) operation_;
    }
    return OrientationConfigMessage.getDefaultInstance();
  }
  
  public static final int SEND_PEP_FIELD_NUMBER = 12;
  
  public static final int RADIO_CONFIG_FIELD_NUMBER = 13;
  
  public static final int HID_REPORT_FIELD_NUMBER = 14;
  
  public static final int OUTPUT_CONFIG_FIELD_NUMBER = 15;
  
  public static final int DEVICE_FACTORY_RESET_FIELD_NUMBER = 16;
  
  public static final int SET_DEVICE_CONFIG_FIELD_NUMBER = 18;

   private void setSetDeviceConfig(DeviceSettings2 src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 18;
    }
  public DeviceSettings2 getSetDeviceConfig() {
    if (operationCase_ == 18) {
       return (DeviceSettings2) operation_;
    }
    return DeviceSettings2.getDefaultInstance();
  }
  
  public static final int GET_DEVICE_CONFIG_FIELD_NUMBER = 19;
  
  public static final int SET_TRIGGERS_BLOCK_FIELD_NUMBER = 20;

   private void setSetTriggersBlock(BlockingRule src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 20;
    }
  public BlockingRule getSetTriggersBlock() {
    if (operationCase_ == 20) {
       return (BlockingRule) operation_;
    }
    return BlockingRule.getDefaultInstance();
  }
  
  public static final int SAVE_PROFILES_FIELD_NUMBER = 21;

  public ImagePayload getSaveProfiles() {
    if (operationCase_ == 21) {
       return (ImagePayload) operation_;
    }
    return ImagePayload.getDefaultInstance();
  }
  
  public static final int ACTIVATE_PROFILE_FIELD_NUMBER = 22;
  
  public static final int STREAM_LOGS_FIELD_NUMBER = 23;

   private void setStreamLogs(LogFilter src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 23;
    }
  public LogFilter getStreamLogs() {
    if (operationCase_ == 23) {
       return (LogFilter) operation_;
    }
    return LogFilter.getDefaultInstance();
  }
  
  public static final int ECHO_FIELD_NUMBER = 24;

   private void setEcho(clock.EmptyMessage src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 24;
    }
  public clock.EmptyMessage getEcho() {
    if (operationCase_ == 24) {
       return (clock.EmptyMessage) operation_;
    }
    return clock.EmptyMessage.getDefaultInstance();
  }
  
  public static final int HID_REPORT_V2_FIELD_NUMBER = 25;
  
  public static final int DEVICE_RESET_STATE_FIELD_NUMBER = 26;
  
  public static final int CAPTURE_IMAGE_V2_FIELD_NUMBER = 27;

   private void setCaptureImageV2(CaptureConfig src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 27;
    }
  public CaptureConfig getCaptureImageV2() {
    if (operationCase_ == 27) {
       return (CaptureConfig) operation_;
    }
    return CaptureConfig.getDefaultInstance();
  }
  
  public static final int STOP_CONTINUOUS_SCAN_SESSION_FIELD_NUMBER = 28;

   private void setStopContinuousScanSession(Empty src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 28;
    }
  public Empty getStopContinuousScanSession() {
    if (operationCase_ == 28) {
       return (Empty) operation_;
    }
    return Empty.getDefaultInstance();
  }
  
  public static final int PLAY_CONTINUOUS_SCAN_SESSION_FEEDBACK_FIELD_NUMBER = 29;

   private void setPlayContinuousScanSessionFeedback(Feedback src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 29;
    }
  public Feedback getPlayContinuousScanSessionFeedback() {
    if (operationCase_ == 29) {
       return (Feedback) operation_;
    }
    return Feedback.getDefaultInstance();
  }
  
  public static final int CHECK_ASSET_FIELD_NUMBER = 30;
  
  public static final int ADD_KEY_FIELD_NUMBER = 31;
  
  public static final int SCANNER_UNLOCK_FIELD_NUMBER = 32;
  
  public static final int SET_TEMPORARY_CONFIG_FIELD_NUMBER = 33;

   private void setSetTemporaryConfig(ReconnectionSettings src) {
    src.getClass();
  operation_ = src;
      operationCase_ = 33;
    }
  public ReconnectionSettings getSetTemporaryConfig() {
    if (operationCase_ == 33) {
       return (ReconnectionSettings) operation_;
    }
    return ReconnectionSettings.defaultInstance();
  }
  
  public static final int GET_NVS_CONFIG_FIELD_NUMBER = 34;
  
  public static final int CONNECT_IOT_FIELD_NUMBER = 35;
  
  public static RequestBuilder newBuilder() {
    return (RequestBuilder) DEFAULT_INSTANCE
        .createBuilder();
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Request();
      }
      case NEW_BUILDER: {
        return new RequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "operation_",
            "operationCase_",
            "header_",
            TimeWindowConfig.class,
            LightSequence.class,
            CardRefresh.class,
            CaptureRequest.class,
            SequenceTrigger.class,
            CapabilityList.class,
            app.proto3.EmptyMessage.class,
            app.proto.empty.EmptyMessage.class,
            SubscribeRequest.class,
            OrientationConfigMessage.class,
            SendPepRequest.class,
            BluetoothSettings.class,
            KeySequence.class,
            OutputConfigRequest.class,
            app.reset.EmptyMessage.class,
            DeviceSettings2.class,
            EmptyConfig.class,
            BlockingRule.class,
            ImagePayload.class,
            ProfileInfo.class,
            LogFilter.class,
            clock.EmptyMessage.class,
            HidReportV2Request.class,
            ResetOptions.class,
            CaptureConfig.class,
            Empty.class,
            Feedback.class,
            AssetInfo.class,
            AddKeyRequest.class,
            app.proto.empty.EmptyMessage.class,
            ReconnectionSettings.class,
            NvsIdMessage.class,
            DeviceProvisioning.class,
          };
          java.lang.String info =
              "\u0000\"\u0001\u0000\u0001\u0023\"\u0000\u0000\u0000\u0001\u0009\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000\u0016\u003c\u0000\u0017\u003c\u0000\u0018\u003c\u0000\u0019\u003c\u0000\u001a\u003c\u0000\u001b\u003c\u0000\u001c\u003c\u0000\u001d\u003c\u0000\u001e\u003c\u0000\u001f\u003c\u0000\u0020\u003c\u0000\u0021\u003c\u0000\"\u003c\u0000\u0023\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Request> parser = PARSER;
        if (parser == null) {
          synchronized (Request.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Request>(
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


  private static final Request DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Request();
    GeneratedMessageLite.registerDefaultInstance(
        Request.class, DEFAULT_INSTANCE);
  }

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Request> PARSER;

  public static final class RequestBuilder extends
      GeneratedMessageLite.Builder<
        Request, RequestBuilder> implements
      MessageLiteOrBuilder {
    // Construct using Request.newBuilder()
    private RequestBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public RequestBuilder setHeader(
        RequestHeader value) {
      copyOnWrite();
      ((Request) instance).setHeader(value);
      return this;
    }


    public RequestBuilder setScan(
        TimeWindowConfig value) {
      copyOnWrite();
      ((Request) instance).setScan(value);
      return this;
    }


    public RequestBuilder setPlaySequence(
        LightSequence value) {
      copyOnWrite();
      ((Request) instance).setPlaySequence(value);
      return this;
    }


    public RequestBuilder setSetScreen(
        CardRefresh value) {
      copyOnWrite();
      ((Request) instance).setSetScreen(value);
      return this;
    }

    @java.lang.Deprecated
    public RequestBuilder setCaptureImage(
        CaptureRequest value) {
      copyOnWrite();
      ((Request) instance).setCaptureImage(value);
      return this;
    }


    public RequestBuilder setSetDefaultFeedbackSequenceMode(
        SequenceTrigger value) {
      copyOnWrite();
      ((Request) instance).setSetDefaultFeedbackSequenceMode(value);
      return this;
    }
    public RequestBuilder setSetDefaultFeedbackSequenceMode(
        SequenceTrigger.Builder builderForValue) {
      copyOnWrite();
      ((Request) instance).setSetDefaultFeedbackSequenceMode(builderForValue.build());
      return this;
    }


    public RequestBuilder setCapabilities(
        CapabilityList value) {
      copyOnWrite();
      ((Request) instance).setCapabilities(value);
      return this;
    }

    public RequestBuilder setGetDeviceInfo(app.proto3.EmptyMessage value) {
      copyOnWrite();
      ((Request) instance).setGetDeviceInfo(value);
      return this;
    }


    public RequestBuilder setSubscribe(
        SubscribeRequest value) {
      copyOnWrite();
      ((Request) instance).setSubscribe(value);
      return this;
    }

    public RequestBuilder setSetDisplayOrientation(
        OrientationConfigMessage value) {
      copyOnWrite();
      ((Request) instance).setSetDisplayOrientation(value);
      return this;
    }


    public RequestBuilder setEcho(
        clock.EmptyMessage value) {
      copyOnWrite();
      ((Request) instance).setEcho(value);
      return this;
    }

    public RequestBuilder setCaptureImageV2(
        CaptureConfig value) {
      copyOnWrite();
      ((Request) instance).setCaptureImageV2(value);
      return this;
    }


    public RequestBuilder setStopContinuousScanSession(
        Empty value) {
      copyOnWrite();
      ((Request) instance).setStopContinuousScanSession(value);
      return this;
    }


    public RequestBuilder setPlayContinuousScanSessionFeedback(
        Feedback value) {
      copyOnWrite();
      ((Request) instance).setPlayContinuousScanSessionFeedback(value);
      return this;
    }
    public RequestBuilder setPlayContinuousScanSessionFeedback(
        Feedback.FeedbackBuilder builderForValue) {
      copyOnWrite();
      ((Request) instance).setPlayContinuousScanSessionFeedback(builderForValue.build());
      return this;
    }

    public RequestBuilder setSetTemporaryConfig(
        ReconnectionSettings value) {
      copyOnWrite();
      ((Request) instance).setSetTemporaryConfig(value);
      return this;
    }

    public RequestBuilder setSetTriggersBlock(
        BlockingRule value) {
      copyOnWrite();
      ((Request) instance).setSetTriggersBlock(value);
      return this;
    }

    public RequestBuilder setSetDeviceConfig(
        DeviceSettings2 value) {
      copyOnWrite();
      ((Request) instance).setSetDeviceConfig(value);
      return this;
    }

    public RequestBuilder setStreamLogs(LogFilter value) {
      copyOnWrite();
      ((Request) instance).setStreamLogs(value);
      return this;
    }
  
    public SequenceTrigger getSetDefaultFeedbackSequenceMode() {
    return instance.getSetDefaultFeedbackSequenceMode();
    }
    public BlockingRule getSetTriggersBlock() {
    return instance.getSetTriggersBlock();
    }
    public LightSequence getPlaySequence() {
    return instance.getPlaySequence();
    }
    public RequestHeader getHeader() {
    return instance.getHeader();
    }
    public TimeWindowConfig getScan() {
    return instance.getScan();
    }
    public CardRefresh getSetScreen() {
    return instance.getSetScreen();
    }
    public CaptureRequest getCaptureImage() {
    return instance.getCaptureImage();
    }
    public CaptureConfig getCaptureImageV2() {
    return instance.getCaptureImageV2();
    }
    public CapabilityList getCapabilities() {
    return instance.getCapabilities();
    }
    public SubscribeRequest getSubscribe() {
    return instance.getSubscribe();
    }
    public OrientationConfigMessage getSetDisplayOrientation() {
    return instance.getSetDisplayOrientation();
    }
    public DeviceSettings2 getSetDeviceConfig() {
    return instance.getSetDeviceConfig();
    }
    public LogFilter getStreamLogs() {
    return instance.getStreamLogs();
    }
    public clock.EmptyMessage getEcho() {
    return instance.getEcho();
    }
    public Empty getStopContinuousScanSession() {
    return instance.getStopContinuousScanSession();
    }
    public Feedback getPlayContinuousScanSessionFeedback() {
    return instance.getPlayContinuousScanSessionFeedback();
    }
    public ReconnectionSettings getSetTemporaryConfig() {
    return instance.getSetTemporaryConfig();
    }

  }
}
