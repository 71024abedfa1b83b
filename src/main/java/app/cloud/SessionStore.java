package app.cloud;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import status.ClientStatus;

public interface SessionStore {
    Observable<String> observeToken(String sessionId);

    void setToken(String session);

    Observable<ClientStatus.State> getStatus();

    void clear();

    Completable createSession(String gatewayPairingCode, String sessionId);

    Completable observeSession();
}
