/*
 * Streams mark log events and dismisses a single mark by its integer id.
 */
package device.events;

import de.valtalor.core.model.MarkLogEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public interface MarkLog {
    Completable dismissMark(int markId);

    Observable<MarkLogEvent> markLogs();
}
