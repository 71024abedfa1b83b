/*
 * Starts and stops a streams client, sends typed stream messages and job progress updates, and
 * streams MQTT connection state and incoming messages; getMqttConfiguration returns an MQTT
 * configuration.
 */
package app.cloud;

import de.valtalor.core.model.MqttConfiguration;
import de.valtalor.core.websockets.model.StreamsApiMessage;

import io.reactivex.rxjava3.core.Observable;

public interface StreamsClient {

    void start();

    void stop();

    void updateProgress(String jobId, int progress);

    void sendStreamMessage(StreamsApiMessage message, String type);

    Observable<MqttConnection.ConnectionState> observeStatus();

    Observable<IncomingMqttMessage> observeStreamState();

    MqttConfiguration getMqttConfiguration();
}
