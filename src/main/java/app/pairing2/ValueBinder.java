/*
 * Assigns a LogDataSource directly to a PerformanceViewModel field.
 */
package app.pairing2;

import app.device4.LogDataSource;

public final class ValueBinder {

    public static void bindValue(PerformanceViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
