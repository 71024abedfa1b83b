/*
 * Assigns a LogDataSource directly to a DeviceViewModel field.
 */
package app.pairing2;

import app.device4.LogDataSource;

public final class ItemBinder {

    public static void bindValue(DeviceViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
