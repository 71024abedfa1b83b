/*
 * Sets a StartPairingBroadcastReceiver's serviceConnector field to the given LogDataSource by
 * direct assignment, without checks.
 */
package garvilor;

import de.valtalor.api.receivers.StartPairingBroadcastReceiver;

import app.device4.LogDataSource;

public final class ReceiverFieldInjector {

    public static void injectCallback(StartPairingBroadcastReceiver receiver, LogDataSource serviceConnector) {
        receiver.serviceConnector = serviceConnector;
    }
}
