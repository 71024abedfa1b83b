/*
 * Maps property kinds to their numbers: forNumber returns constants for 0 and 1 and null
 * otherwise. UNRECOGNIZED (-1) stands for numbers outside that set, and getNumber rejects it.
 */
package app.properties;

import com.google.protobuf.Internal;

public enum PropertyType
        implements Internal.EnumLite {
    PROPERTIES_INVALID(0),
    PROPERTIES_SERIAL_NUMBER(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * Runtime lookup that delegates to forNumber, so unknown numbers such as 5 give null here, not
     * UNRECOGNIZED.
     */
    private static final Internal.EnumLiteMap<PropertyType> internalValueMap =
            new Internal.EnumLiteMap<PropertyType>() {
                @Override
                public PropertyType findValueByNumber(int number) {
                    return PropertyType.forNumber(number);
                }
            };

    public static PropertyType forNumber(int value) {
        switch (value) {
            case 0:
                return PROPERTIES_INVALID;
            case 1:
                return PROPERTIES_SERIAL_NUMBER;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private final int value;
    private PropertyType(int value) {
        this.value = value;
    }
}
