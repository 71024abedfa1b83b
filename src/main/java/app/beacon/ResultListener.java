/*
 * Callback contract told whether a scan callback was accepted or rejected.
 */
package app.beacon;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;

public interface ResultListener {
    void onAccepted(ScanCallback scanCallback);

    void onRejected(ScanCallback scanCallback);
}
