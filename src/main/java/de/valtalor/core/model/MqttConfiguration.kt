/*
 * Immutable settings for an MQTT client connection: transport, broker address, credentials, topic
 * layout flags, QoS and session timing.
 */
package de.valtalor.core.model

data class MqttConfiguration(
    val protocol: MqttTransportProtocol,
    val host: String,
    val port: Int,
    val clientIdGeneration: ClientIdGeneration,
    val topicPrefix: String,
    val topicPerEvent: Boolean,
    val topicPerCommand: Boolean,
    val scannerSerialInTopics: Boolean = false,
    val username: String,
    val password: String,
    val qos: QoS,
    val keepAliveIntervalInSeconds: Int,
    val connectionTimeoutInSeconds: Int = 30,
    val cleanSession: Boolean,
) {
    companion object {
        /**
         * Measured in seconds, so 1_200 is twenty minutes; it is separate from the 30-second
         * connectionTimeoutInSeconds default.
         */
        const val DEFAULT_TIMEOUT_FALLBACK_IN_SECONDS = 1_200
    }
}
