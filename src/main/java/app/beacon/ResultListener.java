package app.beacon;

import scanner.ScanCallback;

public interface ResultListener {
    void onAccepted(ScanCallback scanCallback);

    void onRejected(ScanCallback scanCallback);
}
