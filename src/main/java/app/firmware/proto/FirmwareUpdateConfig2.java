package app.firmware.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class FirmwareUpdateConfig2 extends GeneratedMessageLite<FirmwareUpdateConfig2, FirmwareUpdateConfig2.FirmwareUpdateConfigBuilder> implements
    MessageLiteOrBuilder {
  private FirmwareUpdateConfig2() {
    sourceFirmwares_ = emptyProtobufList();
  }
  public static final int SOURCE_FIRMWARES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<String> sourceFirmwares_;

  public List<java.lang.String> getSourceFirmwaresList() {
    return sourceFirmwares_;
  }

  public static final int TARGET_FIRMWARE_FIELD_NUMBER = 2;
  private TargetFirmware targetFirmware_;

  public TargetFirmware getTargetFirmware() {
    return targetFirmware_ == null ? TargetFirmware.getDefaultInstance() : targetFirmware_;
  }

  public static final int DEPLOYMENT_FIELD_NUMBER = 3;
  private int deployment_;

  public Deployment getDeployment() {
    Deployment result = Deployment.forNumber(deployment_);
    return result == null ? Deployment.UNRECOGNIZED : result;
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FirmwareUpdateConfig2();
      }
      case NEW_BUILDER: {
        return new FirmwareUpdateConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "sourceFirmwares_",
            "targetFirmware_",
            "deployment_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u021a\u0002\u0009\u0003\u000c",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FirmwareUpdateConfig2> parser = PARSER;
        if (parser == null) {
          synchronized (FirmwareUpdateConfig2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FirmwareUpdateConfig2>(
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


  private static final FirmwareUpdateConfig2 DEFAULT_INSTANCE;
  static {
    FirmwareUpdateConfig2 defaultInstance = new FirmwareUpdateConfig2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      FirmwareUpdateConfig2.class, defaultInstance);
  }

  private static volatile Parser<FirmwareUpdateConfig2> PARSER;

  public static final class FirmwareUpdateConfigBuilder extends
      GeneratedMessageLite.Builder<
        FirmwareUpdateConfig2, FirmwareUpdateConfigBuilder> implements
      MessageLiteOrBuilder {
    private FirmwareUpdateConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
