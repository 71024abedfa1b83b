/*
 * Static helpers that assign a LicenseSource and a LogDataSource straight to fields of a
 * DeviceStatusViewModel, with no null check.
 */
package app.pairing2;

import app.license.LicenseSource;

import app.device4.LogDataSource;

public final class StatusBinder {

    public static void bindFilter(DeviceStatusViewModel object, LicenseSource value) {
        object.appSettings = value;
    }

    public static void bindValue(DeviceStatusViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
