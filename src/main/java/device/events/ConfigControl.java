/*
 * Sends PgCommand payloads of AckState, Boolean or Integer type, and each call returns a
 * Completable carrying only completion or an error.
 */
package device.events;

import de.valtalor.core.model.PgCommand;

import app.feature.AckState;

import io.reactivex.rxjava3.core.Completable;

public interface ConfigControl {
    Completable applyConfig(PgCommand<AckState> command);

    Completable setFlag(PgCommand<Boolean> command);

    Completable setValue(PgCommand<Integer> command);
}
