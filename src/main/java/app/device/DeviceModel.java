package app.device;

import com.google.protobuf.Internal;

public enum DeviceModel
    implements Internal.EnumLite {
  MARK2(0),
  DEVICE3(1),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if unknown.
   */
  public static DeviceModel forNumber(int value) {
    switch (value) {
      case 0: return MARK2;
      case 1: return DEVICE3;
      default: return null;
    }
  }

  private static final Internal.EnumLiteMap<
      DeviceModel> valueMap =
        new Internal.EnumLiteMap<
          DeviceModel>() {
            @Override
            public DeviceModel findValueByNumber(int number) {
              return DeviceModel.forNumber(number);
            }
          };

  private final int value;

  DeviceModel(int value) {
    this.value = value;
  }

}
