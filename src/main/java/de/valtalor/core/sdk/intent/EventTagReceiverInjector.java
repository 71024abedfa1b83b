/*
 * Sets the tag store on a SetEventTagBroadcastReceiver from outside it, by writing the receiver's
 * field directly.
 */
package de.valtalor.core.sdk.intent;

import app.cloud.CustomTagStore;

public final class EventTagReceiverInjector {

    public static void injectCustomEventDataProvider(SetEventTagBroadcastReceiver receiver, CustomTagStore customEventDataProvider) {
        receiver.customEventDataProvider = customEventDataProvider;
    }
}
