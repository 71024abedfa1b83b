package device.events;

import rf.b_2;

public interface SessionStopper {
    b_2 stopSession();
}
