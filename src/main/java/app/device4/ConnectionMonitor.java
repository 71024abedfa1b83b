/*
 * Exposes an Observable of ConnectionState values and can be shut down through Terminable.
 */
package app.device4;

import io.reactivex.rxjava3.core.Observable;

import scanner.Terminable;

public interface ConnectionMonitor extends Terminable {
    Observable<ConnectionState> observeConnectionState();
}
