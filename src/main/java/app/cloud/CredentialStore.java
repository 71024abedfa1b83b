/*
 * Saves a username and password, and streams the AWS IoT MQTT client status and values looked up
 * by a string argument.
 */
package app.cloud;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

public interface CredentialStore extends Terminable {
    void saveCredentials(String username, String password);

    Observable<AWSIotMqttClientStatus> observeStatus();

    Observable<String> observeValue(String data);
}
