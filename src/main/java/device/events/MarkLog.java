package device.events;

import de.valtalor.core.model.MarkLogEvent;

import rf.b_2;
import rf.p_2;

public interface MarkLog {
    b_2 dismissMark(int markId);

    p_2<MarkLogEvent> markLogs();
}
