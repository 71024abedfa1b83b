/*
 * Static helpers that assign a Poller and a LogDataSource directly to fields of a
 * PairingViewModel2, unchecked.
 */
package app.pairing2;

import app.filedata.Poller;

import app.device4.LogDataSource;

public final class KeyIndexBinder {

    public static void bindKey(PairingViewModel2 object, Poller value) {
        object.oneTimeEventsHandler = value;
    }

    public static void bindIndex(PairingViewModel2 object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
