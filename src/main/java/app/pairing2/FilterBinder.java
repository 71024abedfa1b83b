/*
 * Static helpers that assign a LicenseSource and a LogDataSource directly to fields of a
 * PairingViewModel, unchecked.
 */
package app.pairing2;

import app.license.LicenseSource;

import app.device4.LogDataSource;

public final class FilterBinder {

    public static void bindFilter(PairingViewModel object, LicenseSource value) {
        object.licenseService = value;
    }

    public static void bindValue(PairingViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
