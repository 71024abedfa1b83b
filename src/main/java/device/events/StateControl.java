/*
 * Streams SessionState updates and clears the state, with clearing reported as a Completable.
 */
package device.events;

import app.feature.SessionState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public interface StateControl {
    Observable<SessionState> statusStream();

    Completable clearState();
}
