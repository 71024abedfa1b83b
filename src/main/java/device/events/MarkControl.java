/*
 * Applies a mark configuration command, and the returned Completable reports only success or
 * failure.
 */
package device.events;

import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.rule.MarkConfiguration;

import io.reactivex.rxjava3.core.Completable;

public interface MarkControl {
    Completable configureMark(PgCommand<MarkConfiguration> command);
}
