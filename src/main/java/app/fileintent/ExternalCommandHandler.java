package app.fileintent;

import android.content.Intent;

import de.valtalor.core.services.externalcommands.model.ExternalCommand;

import scanner.Terminable;

import rf.p_2;

public interface ExternalCommandHandler extends Terminable {

    void handleIntent(Intent intent, boolean force);

    p_2<ExternalCommand.FileCommand> getFileCommands();
}
