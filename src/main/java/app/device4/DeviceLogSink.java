/*
 * Accepts PgDeviceLogData records for logging and can be shut down through Terminable.
 */
package app.device4;

import de.valtalor.core.model.PgDeviceLogData;

import scanner.Terminable;

public interface DeviceLogSink extends Terminable {
    void logDeviceData(PgDeviceLogData bypassTypeData);
}
