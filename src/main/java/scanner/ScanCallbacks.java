/*
 * Combines the scan event, barcode, scan event sending and streams API listener contracts into one
 * callback type.
 */
package scanner;

import android.content.Intent;

import app.messaging.StreamsApiListener;
import app.streams.ScanEventSender;

public interface ScanCallbacks extends ScanEventListener, BarcodeListener, ScanEventSender, StreamsApiListener {

    /**
     * Asks the implementer to start an Android activity for the given intent.
     */
    void startActivityIntent(Intent intent);

}
