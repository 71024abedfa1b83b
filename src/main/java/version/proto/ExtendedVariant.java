/*
 * Protobuf lite enum with two known numbers, 0 and 1, plus UNRECOGNIZED, which has no number it
 * will report.
 */
package version.proto;

import com.google.protobuf.Internal;

public enum ExtendedVariant implements Internal.EnumLite {
    HARDWARE_SOFTWARE_VARIANT_EXTENDED_INVALID(0),
    COMBINED_IOT(1),
    UNRECOGNIZED(-1);
    
    private static final Internal.EnumLiteMap<ExtendedVariant> internalValueMap;
    private final int number;

    private ExtendedVariant(int value) {
        this.number = value;
    }

    /**
     * Any number other than 0 or 1, including -1, returns null rather than UNRECOGNIZED.
     */
    public static ExtendedVariant forNumber(int value) {
        if (value == 0) {
            return HARDWARE_SOFTWARE_VARIANT_EXTENDED_INVALID;
        }
        if (value != 1) {
            return null;
        }
        return COMBINED_IOT;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stores -1 internally but throws here instead of returning it.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    static {
        // Lookup by number goes through forNumber, so unknown numbers give null here too.
        internalValueMap = new Internal.EnumLiteMap<ExtendedVariant>() {
            @Override
            public ExtendedVariant findValueByNumber(int number) {
                return ExtendedVariant.forNumber(number);
            }
        };
    }
}
