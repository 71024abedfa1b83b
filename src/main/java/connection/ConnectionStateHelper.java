/*
 * Static setters that write ConnectionState's public fields, plus a pass-through to its
 * checkRequiredCharacteristics.
 */
package connection;

import app.ble.BleDevice;

import app.ble.transport.DeviceConnection;
import app.ble.transport.MultiCharacteristicsTransportLayer;
import app.ble.transport.SingleCharacteristicTransportLayer;

/**
 * Mutators for the ConnectionState object.
 */

public final class ConnectionStateHelper {
    /**
     * Setters replace the reference without calling die on the old one; only ConnectionState.reset
     * tears values down.
     */
    public static void setConnection(ConnectionState state, BleDevice connection) {
        state.connection = connection;
    }

    public static void setGatt(ConnectionState state, MultiCharacteristicsTransportLayer gatt) {
        state.gatt = gatt;
    }

    public static void setTransport(ConnectionState state, DeviceConnection transport) {
        state.transport = transport;
    }

    /**
     * Call this after setting the layers, since only layers already set are added to the
     * callbacks.
     */
    public static void checkRequiredCharacteristics(ConnectionState state) {
        state.checkRequiredCharacteristics();
    }

    public static void setWearableApi(ConnectionState state, SingleCharacteristicTransportLayer wearableApi) {
        state.wearableApi = wearableApi;
    }
}
