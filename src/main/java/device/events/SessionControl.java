package device.events;

import rf.b_2;

public interface SessionControl {
    b_2 openSession();
}
