package device.events;

import app.feature.SessionState;

import rf.b_2;
import rf.p_2;

public interface StateControl {
    p_2<SessionState> statusStream();

    b_2 clearState();
}
