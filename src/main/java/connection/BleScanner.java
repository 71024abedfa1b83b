package connection;

import de.valtalor.core.model.bluetooth.PairingParameters;

import rf.v_2;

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
    v_2<BleScanResult.FoundBleDevice> startScan(PairingParameters.BleScanParameters params);

    /**
     * Kills the BLE scanner.
     */
    void die();
}
