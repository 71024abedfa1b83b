/*
 * Holds one BLE device, its device connection and two optional transport layers, and collects the
 * available layers into a callbacks list. Fields are filled from outside, then
 * checkRequiredCharacteristics appends the Wearable API layer before the GATT layer. Reset calls
 * die on the device and then on the transport, and clears every field and the list.
 */
package connection;

import app.ble.BleDevice;
import app.ble.GattController;

import app.ble.transport.DeviceConnection;
import app.ble.transport.MultiCharacteristicsTransportLayer;
import app.ble.transport.SingleCharacteristicTransportLayer;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of the connection related variables.
 */
public final class ConnectionState {
    /**
     * Filled only by checkRequiredCharacteristics and emptied by reset; getCallbacks hands out
     * this same list, not a copy.
     */
    private final List<GattController> callbacks = new ArrayList<>();

    public BleDevice connection;
    public DeviceConnection transport;

    public MultiCharacteristicsTransportLayer gatt;
    public SingleCharacteristicTransportLayer wearableApi;

    /**
     * Cleans up the device connections, clears the callbacks and transports.
     */
    public final void reset() {
        final BleDevice connection = this.connection;
        if (connection != null) {
            connection.die();
        }
        this.connection = null;
        callbacks.clear();

        final DeviceConnection transport = this.transport;
        if (transport != null) {
            transport.die();
        }

        this.transport = null;
        wearableApi = null;
        gatt = null;
    }

    /**
     * Adds the transport layers whose required characteristics are available to the callbacks.
     */
    public final void checkRequiredCharacteristics() {
        final SingleCharacteristicTransportLayer wearableApi = this.wearableApi;
        if (wearableApi != null) {
            Logger.log.e("Required characteristics for Wearable API MARK are available.");
            callbacks.add(wearableApi);
        }

        final MultiCharacteristicsTransportLayer gatt = this.gatt;
        if (gatt != null) {
            // When both layers are present, the GATT layer has its barcode reading disabled and no
            // GATT log line is written.
            if (wearableApi == null) {
                Logger.log.e("Required characteristics for GATT MARK are available.");
            } else {
                gatt.disableBarcodeRead();
            }

            callbacks.add(gatt);
        }
    }

    public final List<GattController> getCallbacks() {
        return callbacks;
    }

}
