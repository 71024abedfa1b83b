package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class DeviceInformation extends
    GeneratedMessageLite<
        DeviceInformation, DeviceInformation.Builder> implements
    MessageLiteOrBuilder {
  private DeviceInformation() {
    serialNumber_ = "";
    firmwareRevision_ = "";
    modelNumber_ = "";
    bceRevision_ = "";
    appVersion_ = "";
    manufacturer_ = "";
  }
  // Fields are read by name through the message info.
  public static final int STATUSCODE_FIELD_NUMBER = 1;
  private int statusCode_;

  /**
   * @param value The statusCode to set.
   */
  private void setStatusCodeValue(ResultCode value) {
      statusCode_ = value.getNumber();
  }

  public static final int SERIALNUMBER_FIELD_NUMBER = 2;
  private String serialNumber_;

  /**
   * @param value The serialNumber to set.
   */
  private void setSerialNumber(
          String value) {
    value.getClass();

    serialNumber_ = value;
  }

  public static final int FIRMWAREREVISION_FIELD_NUMBER = 3;
  private String firmwareRevision_;

  /**
   * @param value The firmwareRevision to set.
   */
  private void setFirmwareRevision(
          String value) {
    value.getClass();

    firmwareRevision_ = value;
  }

  public static final int BATTERYLEVEL_FIELD_NUMBER = 4;
  private int batteryLevel_;

  /**
   * @param value The batteryLevel to set.
   */
  private void setBatteryLevel(int value) {

    batteryLevel_ = value;
  }

  public static final int MODELNUMBER_FIELD_NUMBER = 5;
  private String modelNumber_;

  /**
   * @param value The modelNumber to set.
   */
  private void setModelNumber(
          String value) {
    value.getClass();

    modelNumber_ = value;
  }

  public static final int BCEREVISION_FIELD_NUMBER = 6;
  private String bceRevision_;

  /**
   * @param value The bceRevision to set.
   */
  private void setBceRevision(
          String value) {
    value.getClass();

    bceRevision_ = value;
  }

  public static final int APPVERSION_FIELD_NUMBER = 7;
  private String appVersion_;

  /**
   * @param value The appVersion to set.
   */
  private void setAppVersion(
          String value) {
    value.getClass();

    appVersion_ = value;
  }

  public static final int MANUFACTURER_FIELD_NUMBER = 8;
  private String manufacturer_;

  /**
   * @param value The manufacturer to set.
   */
  private void setManufacturer(
          String value) {
    value.getClass();

    manufacturer_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class Builder extends
    GeneratedMessageLite.Builder<
            DeviceInformation, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @param value The statusCode to set.
     * @return This builder for chaining.
     */
    public Builder setStatusCode(ResultCode value) {
      copyOnWrite();
      instance
          .setStatusCodeValue(value);
      return this;
    }

    /**
     * @param value The serialNumber to set.
     * @return This builder for chaining.
     */
    public Builder setSerialNumber(
        String value) {
      copyOnWrite();
      instance.setSerialNumber(value);
      return this;
    }

    /**
     * @param value The firmwareRevision to set.
     * @return This builder for chaining.
     */
    public Builder setFirmwareRevision(
        String value) {
      copyOnWrite();
      instance.setFirmwareRevision(value);
      return this;
    }

    /**
     * @param value The batteryLevel to set.
     * @return This builder for chaining.
     */
    public Builder setBatteryLevel(int value) {
      copyOnWrite();
      instance
          .setBatteryLevel(value);
      return this;
    }

    /**
     * @param value The modelNumber to set.
     * @return This builder for chaining.
     */
    public Builder setModelNumber(
        String value) {
      copyOnWrite();
      instance.setModelNumber(value);
      return this;
    }

    /**
     * @param value The bceRevision to set.
     * @return This builder for chaining.
     */
    public Builder setBceRevision(
        String value) {
      copyOnWrite();
      instance.setBceRevision(value);
      return this;
    }

    /**
     * @param value The appVersion to set.
     * @return This builder for chaining.
     */
    public Builder setAppVersion(
        String value) {
      copyOnWrite();
      instance.setAppVersion(value);
      return this;
    }

    /**
     * @param value The manufacturer to set.
     * @return This builder for chaining.
     */
    public Builder setManufacturer(
        String value) {
      copyOnWrite();
      instance.setManufacturer(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceInformation();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "statusCode_",
            "serialNumber_",
            "firmwareRevision_",
            "batteryLevel_",
            "modelNumber_",
            "bceRevision_",
            "appVersion_",
            "manufacturer_",
          };
          String info =
              "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u000c\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceInformation> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceInformation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInformation>(DEFAULT_INSTANCE);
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


  private static final DeviceInformation DEFAULT_INSTANCE;

  static {
    DeviceInformation defaultInstance = new DeviceInformation();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        DeviceInformation.class, defaultInstance);
  }


  private static volatile Parser<DeviceInformation> PARSER;

}
