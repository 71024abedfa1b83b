/*
 * Creates a scanner ScanCallback given an RxJava emitter that accepts ScanResult values.
 */
package app.pairing;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import io.reactivex.rxjava3.core.ObservableEmitter;

public interface PairingStreamFactory {

    ScanCallback createStream(ObservableEmitter<ScanResult> emitter);
}
