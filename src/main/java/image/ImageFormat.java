/*
 * Converts image format numbers to enum constants and back: getNumber returns the number each
 * constant was built with, while forNumber and the CONVERTER map turn a number into a constant.
 */
package image;

import com.google.protobuf.Internal;

/**
 * Defines the image format types.
 */
public enum ImageFormat
    implements Internal.EnumLite {
  /**
   * Invalid format.
   */
  FORMAT_INVALID(0),
  /**
   * JPEG format.
   */
  JPEG(1),
  /**
   * UNRECOGNIZED carries -1, but getNumber throws for it rather than returning that number.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static ImageFormat forNumber(int value) {
    switch (value) {
      case 0: return FORMAT_INVALID;
      case 1: return JPEG;
      // An unlisted number, such as 2 or -1, yields null here, not UNRECOGNIZED.
      default: return null;
    }
  }

  // Maps wire numbers to enum values.
  private static final Internal.EnumLiteMap<
      ImageFormat> CONVERTER =
          new Internal.EnumLiteMap<ImageFormat>() {
            @Override
            public ImageFormat findValueByNumber(
                int number) {
              return ImageFormat.forNumber(number);
            }
          };

  private final int value;

  private ImageFormat(int value) {
    this.value = value;
  }
}
