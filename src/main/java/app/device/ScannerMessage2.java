package app.device;

import com.google.protobuf.Parser;

public final class ScannerMessage2 extends
        com.google.protobuf.GeneratedMessageLite<
                ScannerMessage2, ScannerMessage2.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private ScannerMessage2() {
  }
  // Only one bundle message is held at a time; bundleCase_ tells which one.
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
    CHANGE_CONFIG_PROFILE_BUNDLE(12),
    BLOCK_TRIGGERS_BUNDLE(13),
    TRIGGERS_UNBLOCKED_BUNDLE(14),
    GET_CONFIG_PROFILES_BUNDLE(15),
    OBTAIN_DEVICE_VISIBILITY_INFO_BUNDLE(16),
    ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE(17),
    ENABLE_PERFORMANCE_GOALS_BUNDLE(18),
    CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE(19),
    SCANNER_CONFIGURATION_CHANGE_BUNDLE(20),
    BUNDLE_NOT_SET(0);
    private final int value;
    BundleCase(int value) {
      this.value = value;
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
        case 12: return CHANGE_CONFIG_PROFILE_BUNDLE;
        case 13: return BLOCK_TRIGGERS_BUNDLE;
        case 14: return TRIGGERS_UNBLOCKED_BUNDLE;
        case 15: return GET_CONFIG_PROFILES_BUNDLE;
        case 16: return OBTAIN_DEVICE_VISIBILITY_INFO_BUNDLE;
        case 17: return ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE;
        case 18: return ENABLE_PERFORMANCE_GOALS_BUNDLE;
        case 19: return CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE;
        case 20: return SCANNER_CONFIGURATION_CHANGE_BUNDLE;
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

  public static final int HEADER_FIELD_NUMBER = 11;
  private ReplaceQueue header_;

  public static final int BARCODE_BUNDLE_FIELD_NUMBER = 1;
    private void setBarcodeBundle(BarcodeData value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 1;
  }

  public static final int STATUS_BUNDLE_FIELD_NUMBER = 2;
    private void setStatusBundle(ConnectionStatus value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 2;
  }

  public static final int IS_CONNECTED_BUNDLE_FIELD_NUMBER = 3;

  public static final int START_PAIRING_BUNDLE_FIELD_NUMBER = 4;

  public static final int DISCONNECT_BUNDLE_FIELD_NUMBER = 5;

  public static final int FEEDBACK_BUNDLE_FIELD_NUMBER = 6;

  public static final int SET_SCREEN_BUNDLE_FIELD_NUMBER = 7;

  public static final int IMAGE_BUNDLE_FIELD_NUMBER = 8;

  public static final int SCANNER_CONFIG_BUNDLE_FIELD_NUMBER = 9;

  public static final int BUTTON_PRESSED_BUNDLE_FIELD_NUMBER = 10;
    private void setButtonPressedBundle(ButtonClick value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 10;
  }

  public static final int CHANGE_CONFIG_PROFILE_BUNDLE_FIELD_NUMBER = 12;

  public static final int BLOCK_TRIGGERS_BUNDLE_FIELD_NUMBER = 13;

  public static final int TRIGGERS_UNBLOCKED_BUNDLE_FIELD_NUMBER = 14;
    private void setTriggersUnblockedBundle(UnblockRequest value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 14;
  }

  public static final int GET_CONFIG_PROFILES_BUNDLE_FIELD_NUMBER = 15;

  public static final int OBTAIN_DEVICE_VISIBILITY_INFO_BUNDLE_FIELD_NUMBER = 16;

  public static final int ENABLE_PERFORMANCE_TRACKING_SERVICE_BUNDLE_FIELD_NUMBER = 17;

  public static final int ENABLE_PERFORMANCE_GOALS_BUNDLE_FIELD_NUMBER = 18;

  public static final int CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE_FIELD_NUMBER = 19;

  public static final int SCANNER_CONFIGURATION_CHANGE_BUNDLE_FIELD_NUMBER = 20;
    private void setScannerConfigurationChangeBundle(StatusResult value) {
    value.getClass();
    bundle_ = value;
    bundleCase_ = 20;
  }

  public static ScannerMessage2 parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }


  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }



  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  ScannerMessage2, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setBarcodeBundle(BarcodeData value) {
      copyOnWrite();
      instance.setBarcodeBundle(value);
      return this;
    }

    public Builder setStatusBundle(ConnectionStatus value) {
      copyOnWrite();
      instance.setStatusBundle(value);
      return this;
    }


    public Builder setButtonPressedBundle(ButtonClick value) {
      copyOnWrite();
      instance.setButtonPressedBundle(value);
      return this;
    }


    public Builder setTriggersUnblockedBundle(UnblockRequest value) {
      copyOnWrite();
      instance.setTriggersUnblockedBundle(value);
      return this;
    }


    public Builder setScannerConfigurationChangeBundle(StatusResult value) {
      copyOnWrite();
      instance.setScannerConfigurationChangeBundle(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScannerMessage2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "bundle_",
            "bundleCase_",
            BarcodeData.class,
            ConnectionStatus.class,
            DeviceTypeMessage.class,
            DeviceDescriptor.class,
            DeviceTypeRequest.class,
            PredefinedFeedback.class,
            WidgetTemplate.class,
            TimeoutConfig.class,
            ConfigEnvelope.class,
            ButtonClick.class,
            "header_",
            ProfileRef.class,
            BlockingRules.class,
            UnblockRequest.class,
            EmptyMessage2.class,
            EmptyReply.class,
            EnabledState.class,
            ToggleState.class,
            ScanStats.class,
            StatusResult.class,
        };
        String info =
                "\u0000\u0014\u0001\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u0009\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Parser is created lazily, once, with double-checked locking.
        Parser<ScannerMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (ScannerMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                              ScannerMessage2>(DEFAULT_INSTANCE);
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

  private static final ScannerMessage2 DEFAULT_INSTANCE;
  static {
    ScannerMessage2 defaultInstance = new ScannerMessage2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ScannerMessage2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<ScannerMessage2> PARSER;


  public ReplaceQueue getHeader() {
    return header_ == null ? ReplaceQueue.getDefaultInstance() : header_;
  }
  public DeviceTypeMessage getIsConnectedBundle() {
    if (bundleCase_ == 3) {
      return (DeviceTypeMessage) bundle_;
    }
    return DeviceTypeMessage.getDefaultInstance();
  }
  public DeviceDescriptor getStartPairingBundle() {
    if (bundleCase_ == 4) {
      return (DeviceDescriptor) bundle_;
    }
    return DeviceDescriptor.getDefaultInstance();
  }
  public DeviceTypeRequest getDisconnectBundle() {
    if (bundleCase_ == 5) {
      return (DeviceTypeRequest) bundle_;
    }
    return DeviceTypeRequest.getDefaultInstance();
  }
  public PredefinedFeedback getFeedbackBundle() {
    if (bundleCase_ == 6) {
      return (PredefinedFeedback) bundle_;
    }
    return PredefinedFeedback.getDefaultInstance();
  }
  public WidgetTemplate getSetScreenBundle() {
    if (bundleCase_ == 7) {
      return (WidgetTemplate) bundle_;
    }
    return WidgetTemplate.getDefaultInstance();
  }
  public TimeoutConfig getImageBundle() {
    if (bundleCase_ == 8) {
      return (TimeoutConfig) bundle_;
    }
    return TimeoutConfig.getDefaultInstance();
  }
  public ConfigEnvelope getScannerConfigBundle() {
    if (bundleCase_ == 9) {
      return (ConfigEnvelope) bundle_;
    }
    return ConfigEnvelope.getDefaultInstance();
  }
  public ProfileRef getChangeConfigProfileBundle() {
    if (bundleCase_ == 12) {
      return (ProfileRef) bundle_;
    }
    return ProfileRef.getDefaultInstance();
  }
  public BlockingRules getBlockTriggersBundle() {
    if (bundleCase_ == 13) {
      return (BlockingRules) bundle_;
    }
    return BlockingRules.getDefaultInstance();
  }
    public ScanStats getConfigureWorkerPerformanceGoalsBundle() {
    if (bundleCase_ == 19) {
      return (ScanStats) bundle_;
    }
    return ScanStats.getDefaultInstance();
  }

}
