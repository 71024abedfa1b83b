/*
 * Static helpers that assign a PairResolver and a LogDataSource straight to fields of a
 * ProvisioningViewModel, without any null check.
 */
package app.pairing2;

import app.device4.LogDataSource;

import app.filedata.PairResolver;

public final class ConfigBinder {

    public static void bindFilter(ProvisioningViewModel object, PairResolver value) {
        object.fileSystem = value;
    }

    public static void bindValue(ProvisioningViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
