package app.cloud

import zl.l_2

/** An MQTT message together with the topic it arrived on. */
data class IncomingMqttMessage(
    val topic: String,
    val mqttMessage: l_2,
)
