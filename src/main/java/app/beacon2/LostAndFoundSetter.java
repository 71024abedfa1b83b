/*
 * Injects a runtime permissions checker into a Bluetooth setup view model by writing its field
 * directly.
 */
package app.beacon2;

import app.filedata.RuntimePermissionsChecker;

import de.valtalor.connect.app.lostandfound.BluetoothSetupViewModel;

public final class LostAndFoundSetter {
    public static void setItemInfo(BluetoothSetupViewModel viewModel, RuntimePermissionsChecker runtimePermissionsChecker) {
        viewModel.runtimePermissionsChecker = runtimePermissionsChecker;
    }
}
