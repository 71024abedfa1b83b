package device.events;

import de.valtalor.core.model.PgCommand;

import app.feature.AckState;

import rf.b_2;

public interface ConfigControl {
    b_2 applyConfig(PgCommand<AckState> command);

    b_2 setFlag(PgCommand<Boolean> command);

    b_2 setValue(PgCommand<Integer> command);
}
