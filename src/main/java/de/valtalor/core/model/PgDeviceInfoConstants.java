/*
 * Holds shared string constants that name device families and brands. The private constructor
 * makes INSTANCE the only instance, though the constants are static and need none.
 */
package de.valtalor.core.model;

public final class PgDeviceInfoConstants {
    public static final String HANDSCANNER_DEVICE_FAMILY = "Handscanner";
    public static final String LEO_DEVICE_FAMILY = "Leo";
    public static final String MARK_DEVICE_FAMILY = "Mark";

    public static final String VALTALOR_BRAND_NAME = "ValtaLor";
    public static final String DATALOGIC_BRAND_NAME = "Datalogic";

    public static final PgDeviceInfoConstants INSTANCE = new PgDeviceInfoConstants();

    private PgDeviceInfoConstants() {
    }
}
