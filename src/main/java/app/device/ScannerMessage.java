package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScannerMessage extends
    GeneratedMessageLite<
        ScannerMessage, ScannerMessage.ScannerMessageBuilder> implements
    MessageLiteOrBuilder {
  // Number of the bundle field whose value bundle_ holds; 0 when none is set.
  private int bundleCase_ = 0;
  private Object bundle_;
  public enum BundleCase {
    BARCODE_BUNDLE(1),
    STATUS_BUNDLE(2),
    IS_CONNECTED_BUNDLE(3),
    START_PAIRING_BUNDLE(4),
    DISCONNECT_BUNDLE(5),
    FEEDBACK_BUNDLE(6),
    SET_SCREEN_BUNDLE(7),
    IMAGE_BUNDLE(8),
    SCANNER_CONFIG_BUNDLE(9),
    BUTTON_PRESSED_BUNDLE(10),
    CHANGE_CONFIG_PROFILE_BUNDLE(11),
    BLOCK_TRIGGERS_BUNDLE(12),
    TRIGGERS_UNBLOCKED_BUNDLE(13),
    GET_CONFIG_PROFILES_BUNDLE(14),
    RECEIVE_DEVICE_VISIBILITY_INFO_BUNDLE(15),
    ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE(16),
    ENABLE_PERFORMANCE_GOALS_BUNDLE(17),
    CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE(18),
    SCANNER_CONFIGURATION_CHANGE_BUNDLE(19),
    BUNDLE_NOT_SET(0);
    private final int number;

    private BundleCase(int value) {
      number = value;
    }

    public static BundleCase forNumber(int value) {
      switch (value) {
        case 1: return BARCODE_BUNDLE;
        case 2: return STATUS_BUNDLE;
        case 3: return IS_CONNECTED_BUNDLE;
        case 4: return START_PAIRING_BUNDLE;
        case 5: return DISCONNECT_BUNDLE;
        case 6: return FEEDBACK_BUNDLE;
        case 7: return SET_SCREEN_BUNDLE;
        case 8: return IMAGE_BUNDLE;
        case 9: return SCANNER_CONFIG_BUNDLE;
        case 10: return BUTTON_PRESSED_BUNDLE;
        case 11: return CHANGE_CONFIG_PROFILE_BUNDLE;
        case 12: return BLOCK_TRIGGERS_BUNDLE;
        case 13: return TRIGGERS_UNBLOCKED_BUNDLE;
        case 14: return GET_CONFIG_PROFILES_BUNDLE;
        case 15: return RECEIVE_DEVICE_VISIBILITY_INFO_BUNDLE;
        case 16: return ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE;
        case 17: return ENABLE_PERFORMANCE_GOALS_BUNDLE;
        case 18: return CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE;
        case 19: return SCANNER_CONFIGURATION_CHANGE_BUNDLE;
        case 0: return BUNDLE_NOT_SET;
        default: return null;
      }
    }
  }


  public BundleCase
  getBundleCase() {
    return BundleCase.forNumber(
        bundleCase_);
  }

  public static final int BARCODE_BUNDLE_FIELD_NUMBER = 1;
  public static final int STATUS_BUNDLE_FIELD_NUMBER = 2;
  public static final int IS_CONNECTED_BUNDLE_FIELD_NUMBER = 3;
  public static final int START_PAIRING_BUNDLE_FIELD_NUMBER = 4;
  public static final int DISCONNECT_BUNDLE_FIELD_NUMBER = 5;
  public static final int FEEDBACK_BUNDLE_FIELD_NUMBER = 6;
  public static final int SET_SCREEN_BUNDLE_FIELD_NUMBER = 7;
  public static final int IMAGE_BUNDLE_FIELD_NUMBER = 8;
  public static final int SCANNER_CONFIG_BUNDLE_FIELD_NUMBER = 9;
  public static final int BUTTON_PRESSED_BUNDLE_FIELD_NUMBER = 10;
  public static final int CHANGE_CONFIG_PROFILE_BUNDLE_FIELD_NUMBER = 11;
  public static final int BLOCK_TRIGGERS_BUNDLE_FIELD_NUMBER = 12;
  public static final int TRIGGERS_UNBLOCKED_BUNDLE_FIELD_NUMBER = 13;
  public static final int GET_CONFIG_PROFILES_BUNDLE_FIELD_NUMBER = 14;
  public static final int RECEIVE_DEVICE_VISIBILITY_INFO_BUNDLE_FIELD_NUMBER = 15;
  public static final int ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE_FIELD_NUMBER = 16;
  public static final int ENABLE_PERFORMANCE_GOALS_BUNDLE_FIELD_NUMBER = 17;
  public static final int CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE_FIELD_NUMBER = 18;
  public static final int SCANNER_CONFIGURATION_CHANGE_BUNDLE_FIELD_NUMBER = 19;
  private static final ScannerMessage DEFAULT_INSTANCE;
  static {
    ScannerMessage defaultInstance = new ScannerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.
        registerDefaultInstance(ScannerMessage.class, defaultInstance);
  }

  private static volatile Parser<ScannerMessage> PARSER;

  private ScannerMessage() {}

  public static ScannerMessageBuilder newBuilder() {
    return (ScannerMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Deserializes the message from a {@code byte} array.
   */
  public static ScannerMessage parseFrom(
      byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  private void setIsConnectedBundle(ConnectionStatus2 value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 3;
  }
  private void setStartPairingBundle(EmptyRequest value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 4;
  }
  private void setDisconnectBundle(DisconnectRequest value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 5;
  }
  private void setFeedbackBundle(StatusResponse value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 6;
  }
  private void setSetScreenBundle(ErrorStatus value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 7;
  }
  private void setImageBundle(ImageResponse value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 8;
  }
  private void setScannerConfigBundle(ConfigResponse value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 9;
  }
  private void setChangeConfigProfileBundle(ProfileStatus value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 11;
  }
  private void setBlockTriggersBundle(StatusAck value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 12;
  }
  private void setGetConfigProfilesBundle(ConfigProfilesResponse value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 14;
  }
  private void setReceiveDeviceVisibilityInfoBundle(DeviceInformation value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 15;
  }
  private void setConfigureWorkerPerformanceGoalsBundle(StatusResult2 value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 18;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScannerMessage();
      }
      case NEW_BUILDER: {
        return new ScannerMessageBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "bundle_",
            "bundleCase_",
            BarcodeBundle.class,
            ConnectionStatus2.class,
            ConnectionStatus2.class,
            EmptyRequest.class,
            DisconnectRequest.class,
            StatusResponse.class,
            ErrorStatus.class,
            ImageResponse.class,
            ConfigResponse.class,
            EmptyPayload.class,
            ProfileStatus.class,
            StatusAck.class,
            EmptyMessage3.class,
            ConfigProfilesResponse.class,
            DeviceInformation.class,
            StatusAck2.class,
            StatusReply.class,
            StatusResult2.class,
            EmptyMessage.class,
          };
        String info =
            "\u0000\u0013\u0001\u0000\u0001\u0013\u0013\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScannerMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ScannerMessage.class) {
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


  public static final class ScannerMessageBuilder extends
      GeneratedMessageLite.Builder<
        ScannerMessage, ScannerMessageBuilder> implements
      MessageLiteOrBuilder {
    private ScannerMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public ScannerMessageBuilder setIsConnectedBundle(ConnectionStatus2 value) {
      copyOnWrite();
      ((ScannerMessage) instance).setIsConnectedBundle(value);
      return this;
    }
    public ScannerMessageBuilder setStartPairingBundle(EmptyRequest value) {
      copyOnWrite();
      ((ScannerMessage) instance).setStartPairingBundle(value);
      return this;
    }
    public ScannerMessageBuilder setDisconnectBundle(DisconnectRequest value) {
      copyOnWrite();
      ((ScannerMessage) instance).setDisconnectBundle(value);
      return this;
    }
    public ScannerMessageBuilder setFeedbackBundle(StatusResponse value) {
      copyOnWrite();
      ((ScannerMessage) instance).setFeedbackBundle(value);
      return this;
    }
    public ScannerMessageBuilder setSetScreenBundle(ErrorStatus value) {
      copyOnWrite();
      ((ScannerMessage) instance).setSetScreenBundle(value);
      return this;
    }
    public ScannerMessageBuilder setImageBundle(ImageResponse value) {
      copyOnWrite();
      ((ScannerMessage) instance).setImageBundle(value);
      return this;
    }
    public ScannerMessageBuilder setScannerConfigBundle(ConfigResponse value) {
      copyOnWrite();
      ((ScannerMessage) instance).setScannerConfigBundle(value);
      return this;
    }
    public ScannerMessageBuilder setChangeConfigProfileBundle(ProfileStatus value) {
      copyOnWrite();
      ((ScannerMessage) instance).setChangeConfigProfileBundle(value);
      return this;
    }
    public ScannerMessageBuilder setBlockTriggersBundle(StatusAck value) {
      copyOnWrite();
      ((ScannerMessage) instance).setBlockTriggersBundle(value);
      return this;
    }
    public ScannerMessageBuilder setGetConfigProfilesBundle(ConfigProfilesResponse value) {
      copyOnWrite();
      ((ScannerMessage) instance).setGetConfigProfilesBundle(value);
      return this;
    }
    public ScannerMessageBuilder setReceiveDeviceVisibilityInfoBundle(DeviceInformation value) {
      copyOnWrite();
      ((ScannerMessage) instance).setReceiveDeviceVisibilityInfoBundle(value);
      return this;
    }
    public ScannerMessageBuilder setConfigureWorkerPerformanceGoalsBundle(StatusResult2 value) {
      copyOnWrite();
      ((ScannerMessage) instance).setConfigureWorkerPerformanceGoalsBundle(value);
      return this;
    }
  }
}
