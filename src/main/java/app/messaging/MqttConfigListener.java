/*
 * Callback contract that adds MQTT configuration and error delivery to Terminable and
 * StreamsApiListener.
 */
package app.messaging;

import de.valtalor.core.model.MqttConfiguration;

import scanner.Terminable;

public interface MqttConfigListener extends Terminable, StreamsApiListener {
    void onError(Throwable t);
    void onConfiguration(MqttConfiguration configuration);
}
