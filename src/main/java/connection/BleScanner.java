package connection;

import de.valtalor.core.model.bluetooth.PairingParameters;

import io.reactivex.rxjava3.core.Single;

/**
 * Scans for BLE devices.
 */
public interface BleScanner {

    /**
     * Starts the scanning operation.
     *
     * @param params the parameters of the scanning
     * @return the result of the scan, carrying the found BLE device
     */
    Single<BleDeviceScanner.FoundBleDeviceWrapper> startScan(PairingParameters.BleScanParameters params);

    /**
     * Kills the BLE scanner.
     */
    void die();
}
