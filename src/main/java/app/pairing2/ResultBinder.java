/*
 * Assigns a LogDataSource directly to a PairingViewModel3 field.
 */
package app.pairing2;

import app.device4.LogDataSource;

public final class ResultBinder {

    public static void bindValue(PairingViewModel3 object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
