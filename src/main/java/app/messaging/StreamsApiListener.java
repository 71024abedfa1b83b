/*
 * Single callback receiving a StreamsApiMessage; MqttConfigListener extends it.
 */
package app.messaging;

import de.valtalor.core.websockets.model.StreamsApiMessage;

public interface StreamsApiListener {
    void onStreamsMessage(StreamsApiMessage message);
}
