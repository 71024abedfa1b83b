/*
 * Assigns a RuntimePermissionsChecker directly to a BluetoothSetupViewModel field, unchecked.
 */
package app.pairing2;

import app.filedata.RuntimePermissionsChecker;

public final class StateBinder {

    public static void bindState(BluetoothSetupViewModel object, RuntimePermissionsChecker value) {
        object.runtimePermissionsChecker = value;
    }
}
