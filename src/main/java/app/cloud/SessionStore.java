package app.cloud;

import rf.b_2;
import rf.p_2;

import status.ClientStatus;

public interface SessionStore {
    p_2<String> observeToken(String sessionId);

    void setToken(String session);

    p_2<ClientStatus.State> getStatus();

    void clear();

    b_2 createSession(String gatewayPairingCode, String sessionId);

    b_2 observeSession();
}
