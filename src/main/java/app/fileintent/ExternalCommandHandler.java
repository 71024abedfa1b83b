/*
 * Terminable contract that accepts Android Intents with a force flag and separately exposes a
 * stream of file commands.
 */
package app.fileintent;

import android.content.Intent;

import de.valtalor.core.services.externalcommands.model.ExternalCommand;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

public interface ExternalCommandHandler extends Terminable {

    void handleIntent(Intent intent, boolean force);

    Observable<ExternalCommand.FileCommand> getFileCommands();
}
