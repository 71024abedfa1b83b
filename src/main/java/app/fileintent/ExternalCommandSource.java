package app.fileintent;

import de.valtalor.core.services.externalcommands.model.ExternalCommand;

import scanner.Terminable;

import rf.p_2;

public interface ExternalCommandSource extends Terminable {

    p_2<ExternalCommand> getCommands();
}
