/*
 * Pairs an MQTT topic with a message payload stored as a string.
 */
package app.cloud

internal data class MqttMessageRequest(val topic: String, val message: String)
