/*
 * Receives firmware upgrade events: per-image progress, entered and changed states, errors with
 * the failing state, the controller handle, and final success.
 */
package firmware2;

import io.runtime.velmerix.dfu.FirmwareUpgradeController;
import io.runtime.velmerix.exception.VelmeRixException;

public interface FirmwareUpgradeCallback {
    void onProgress(int imageIndex, int bytesSent, long time);

    void onStateEntered(FirmwareUpgradeManager.UpgradeState state);

    void onResponseReceived(FirmwareUpgradeController updater);

    void onError(FirmwareUpgradeManager.UpgradeState state, VelmeRixException cause);

    void onStateChanged(FirmwareUpgradeManager.UpgradeState prevState, FirmwareUpgradeManager.UpgradeState newState);

    void onSuccess();
}
