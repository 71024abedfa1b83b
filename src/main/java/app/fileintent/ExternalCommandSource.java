/*
 * Terminable contract that exposes external commands as an RxJava Observable stream.
 */
package app.fileintent;

import de.valtalor.core.services.externalcommands.model.ExternalCommand;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

public interface ExternalCommandSource extends Terminable {

    Observable<ExternalCommand> getCommands();
}
