/*
 * Stops a session, reporting only completion or failure through a Completable.
 */
package device.events;

import io.reactivex.rxjava3.core.Completable;

public interface SessionStopper {
    Completable stopSession();
}
