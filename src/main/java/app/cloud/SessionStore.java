/*
 * Keeps a session token and the MQTT client status; creating a session from a pairing code and
 * session id, and observing a session, both return Completables that signal only completion or
 * error.
 */
package app.cloud;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

public interface SessionStore {
    Observable<String> observeToken(String sessionId);

    void setToken(String session);

    Observable<AWSIotMqttClientStatus> getStatus();

    void clear();

    Completable createSession(String gatewayPairingCode, String sessionId);

    Completable observeSession();
}
