package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScanAckConfig extends
    GeneratedMessageLite<
        ScanAckConfig, ScanAckConfig.ScanAckConfigBuilder> implements
    MessageLiteOrBuilder {

  public static final int ISDEFAULTSCANACKENABLED_FIELD_NUMBER = 1;
  private int isDefaultScanAckEnabled_;

  // Unknown wire numbers map to UNRECOGNIZED.
  public ScanAckState getIsDefaultScanAckEnabled() {
    ScanAckState result = ScanAckState.forNumber(isDefaultScanAckEnabled_);
    return result == null ? ScanAckState.UNRECOGNIZED : result;
  }
  private void setIsDefaultScanAckEnabled(ScanAckState value) {

    isDefaultScanAckEnabled_ = value.getNumber();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScanAckConfig();
      }
      case NEW_BUILDER: {
        return new ScanAckConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "isDefaultScanAckEnabled_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScanAckConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ScanAckConfig.class) {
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


  public static final class ScanAckConfigBuilder extends
      GeneratedMessageLite.Builder<
        ScanAckConfig, ScanAckConfigBuilder> implements
      MessageLiteOrBuilder {
    private ScanAckConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public ScanAckConfigBuilder setIsDefaultScanAckEnabled(ScanAckState value) {
      copyOnWrite();
      ((ScanAckConfig)instance).setIsDefaultScanAckEnabled(value);
      return this;
    }
    public ScanAckState getIsDefaultScanAckEnabled() {
      return instance.getIsDefaultScanAckEnabled();
    }
  }

  private static final ScanAckConfig DEFAULT_INSTANCE;
  static {
    ScanAckConfig defaultInstance = new ScanAckConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.
        registerDefaultInstance(ScanAckConfig.class, defaultInstance);
  }

  private ScanAckConfig() {}

  public static ScanAckConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ScanAckConfig> PARSER;

  public static ScanAckConfigBuilder newBuilder() {
    return (ScanAckConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
