/*
 * Static helpers that inject dependencies into a BeaconViewModel by assigning its fields directly,
 * one field per method, with no checks, so a null argument is stored as given.
 */
package app.beacon2;

import app.beacon.PageSource;

import app.device4.BleAdvertiserSource;
import app.device4.FlowProvider;
import app.device4.LogDataSource;

public final class RecordFieldSetter {
    /**
     * Stores the page source in the beaconsScannerManager field.
     */
    public static void setPrimaryRef(BeaconViewModel viewModel, PageSource pageSource) {
        viewModel.beaconsScannerManager = pageSource;
    }

    public static void setBluetoothProvider(BeaconViewModel viewModel, BleAdvertiserSource bleAdvertiserSource) {
        viewModel.bluetoothProvider = bleAdvertiserSource;
    }

    public static void setSchedulerProvider(BeaconViewModel viewModel, FlowProvider flowProvider) {
        viewModel.schedulerProvider = flowProvider;
    }

    public static void setServiceConnector(BeaconViewModel viewModel, LogDataSource logDataSource) {
        viewModel.serviceConnector = logDataSource;
    }
}
