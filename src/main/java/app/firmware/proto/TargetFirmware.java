package app.firmware.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import version.proto.DeviceVersion;

public final class TargetFirmware extends GeneratedMessageLite<TargetFirmware, TargetFirmware.TargetFirmwareBuilder> implements
    MessageLiteOrBuilder {
  private TargetFirmware() {
  }

  public enum TargetFirmwareOption
      implements Internal.EnumLite {
    TARGET_FIRMWARE_BUNDLED_INVALID(0),
    LATEST_STABLE_RELEASE(1),
    SPECIAL_1(2),
    SPECIAL_2(3),
    UNRECOGNIZED(-1),
    ;

    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static TargetFirmwareOption forNumber(int value) {
      switch (value) {
        case 0: return TARGET_FIRMWARE_BUNDLED_INVALID;
        case 1: return LATEST_STABLE_RELEASE;
        case 2: return SPECIAL_1;
        case 3: return SPECIAL_2;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        TargetFirmwareOption> INTERNAL_VALUE_MAP =
          new Internal.EnumLiteMap<TargetFirmwareOption>() {
            @java.lang.Override
            public TargetFirmwareOption findValueByNumber(int number) {
              return TargetFirmwareOption.forNumber(number);
            }
          };

    private final int value;

    private TargetFirmwareOption(int value) {
      this.value = value;
    }
  }

  private int locationCase_ = 0;
  // Holds the bundled option (Integer), the file or the web location (String), selected by locationCase_.
  private java.lang.Object location_;

  public enum LocationCase {
    BUNDLED(2),
    FILE(3),
    WEB(4),
    LOCATION_NOT_SET(0);
    private final int value;
    private LocationCase(int value) {
      this.value = value;
    }

    public static LocationCase forNumber(int value) {
      switch (value) {
        case 2: return BUNDLED;
        case 3: return FILE;
        case 4: return WEB;
        case 0: return LOCATION_NOT_SET;
        default: return null;
      }
    }
  }

  public LocationCase
  getLocationCase() {
    return LocationCase.forNumber(
        locationCase_);
  }

  public static final int BUNDLED_FIELD_NUMBER = 2;

  public TargetFirmwareOption getBundled() {
    if (locationCase_ == 2) {
      TargetFirmwareOption result = TargetFirmwareOption.forNumber(
          (java.lang.Integer) location_);
      return result == null ? TargetFirmwareOption.UNRECOGNIZED : result;
    }
    return TargetFirmwareOption.TARGET_FIRMWARE_BUNDLED_INVALID;
  }

  public static final int FILE_FIELD_NUMBER = 3;

  public java.lang.String getFile() {
    java.lang.Object ref = "";
    if (locationCase_ == 3) {
      ref = location_;
    }
    return (java.lang.String) ref;
  }

  public static final int WEB_FIELD_NUMBER = 4;

  public java.lang.String getWeb() {
    java.lang.Object ref = "";
    if (locationCase_ == 4) {
      ref = location_;
    }
    return (java.lang.String) ref;
  }

  public static final int FIRMWARE_FIELD_NUMBER = 1;
  private DeviceVersion firmware_;

  public DeviceVersion getFirmware() {
    return firmware_ == null ? DeviceVersion.getDefaultInstance() : firmware_;
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TargetFirmware();
      }
      case NEW_BUILDER: {
        return new TargetFirmwareBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "location_",
            "locationCase_",
            "firmware_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u003f\u0000\u0003\u023b\u0000\u0004\u023b\u0000",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TargetFirmware> parser = PARSER;
        if (parser == null) {
          synchronized (TargetFirmware.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TargetFirmware>(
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


  private static final TargetFirmware DEFAULT_INSTANCE;
  static {
    TargetFirmware defaultInstance = new TargetFirmware();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TargetFirmware.class, defaultInstance);
  }

  public static TargetFirmware getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<TargetFirmware> PARSER;

  public static final class TargetFirmwareBuilder extends
      GeneratedMessageLite.Builder<
        TargetFirmware, TargetFirmwareBuilder> implements
      MessageLiteOrBuilder {
    private TargetFirmwareBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
