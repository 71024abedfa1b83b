package app.firmware.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class FirmwareUpdateConfigs extends GeneratedMessageLite<app.firmware.proto.FirmwareUpdateConfigs, FirmwareUpdateConfigs.Builder> implements
    MessageLiteOrBuilder {
  private FirmwareUpdateConfigs() {
    firmwareUpdateConfigs_ = emptyProtobufList();
  }
  public static final int FIRMWARE_UPDATE_CONFIGS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<app.firmware.proto.FirmwareUpdateConfig2> firmwareUpdateConfigs_;

  public List<FirmwareUpdateConfig2> getFirmwareUpdateConfigsList() {
    return firmwareUpdateConfigs_;
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new app.firmware.proto.FirmwareUpdateConfigs();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "firmwareUpdateConfigs_",
            FirmwareUpdateConfig2.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<app.firmware.proto.FirmwareUpdateConfigs> parser = PARSER;
        if (parser == null) {
          synchronized (app.firmware.proto.FirmwareUpdateConfigs.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<app.firmware.proto.FirmwareUpdateConfigs>(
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


  private static final app.firmware.proto.FirmwareUpdateConfigs DEFAULT_INSTANCE;
  static {
    FirmwareUpdateConfigs defaultInstance = new FirmwareUpdateConfigs();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      app.firmware.proto.FirmwareUpdateConfigs.class, defaultInstance);
  }

  public static app.firmware.proto.FirmwareUpdateConfigs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<app.firmware.proto.FirmwareUpdateConfigs> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        app.firmware.proto.FirmwareUpdateConfigs, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
