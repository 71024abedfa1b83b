package app.cloud;

import de.valtalor.core.model.MqttConfiguration;
import de.valtalor.core.websockets.model.StreamsApiMessage;

import rf.p_2;

public interface StreamsClient {

    void start();

    void stop();

    void updateProgress(String jobId, int progress);

    void sendStreamMessage(StreamsApiMessage message, String type);

    p_2<MqttConnection.ConnectionState> observeStatus();

    p_2<IncomingMqttMessage> observeStreamState();

    MqttConfiguration getMqttConfiguration();
}
