package device.events;

import rf.b_2;

public interface SessionStarter {
    b_2 startSession();
}
