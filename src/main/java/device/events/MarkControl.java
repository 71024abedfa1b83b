package device.events;

import de.valtalor.core.model.PgCommand;
import de.valtalor.core.model.rule.MarkConfiguration;

import rf.b_2;

public interface MarkControl {
    b_2 configureMark(PgCommand<MarkConfiguration> command);
}
