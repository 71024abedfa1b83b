package app.cloud

import org.eclipse.paho.client.mqttv3.MqttMessage

/** An MQTT message together with the topic it arrived on. */
data class IncomingMqttMessage(
    val topic: String,
    val mqttMessage: MqttMessage,
)
