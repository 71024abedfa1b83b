package device.events;

import de.valtalor.core.model.BlockTriggersParams;
import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.PgTrigger;

import rf.b_2;
import rf.p_2;

public interface TriggerControl {
    p_2<PgTrigger> triggers();

    b_2 blockTriggers(PgCommand<BlockTriggersParams> command);
}
