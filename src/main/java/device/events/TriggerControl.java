/*
 * Streams PgTrigger events and sends a command with BlockTriggersParams to block triggers, and the
 * block call reports only completion or an error.
 */
package device.events;

import de.valtalor.core.model.BlockTriggersParams;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgTrigger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public interface TriggerControl {
    Observable<PgTrigger> triggers();

    Completable blockTriggers(PgCommand<BlockTriggersParams> command);
}
