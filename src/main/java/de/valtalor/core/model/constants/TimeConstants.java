/*
 * Shared period constants: SCAN_PERIOD is a long and RECONNECT_PERIOD an int.
 */
package de.valtalor.core.model.constants;

public final class TimeConstants {

    public static final long SCAN_PERIOD = 60_000L;
    public static final int RECONNECT_PERIOD = 200_000;

    public static final TimeConstants INSTANCE = new TimeConstants();

    private TimeConstants() {
    }
}
