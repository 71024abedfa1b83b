package device.events;

import de.valtalor.core.model.PgTrigger;

import rf.p_2;

public interface TriggerEvents {
    p_2<PgTrigger> pgTriggers();
}
