/*
 * Streams PgTrigger events to subscribers as an Observable.
 */
package device.events;

import de.valtalor.core.model.PgTrigger;

import io.reactivex.rxjava3.core.Observable;

public interface TriggerEvents {
    Observable<PgTrigger> pgTriggers();
}
