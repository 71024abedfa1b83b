/*
 * Holds one profile's MQTT connection settings as an immutable value with generated equality and
 * copy; only id and port default to null and may be omitted.
 */
package de.valtalor.core.model.rule

data class MqttConfigurationDbEntity(
    val id: Int? = null,
    val profileId: String,
    val protocolSSL: String,
    val domain: String,
    val topicPrefix: String?,
    val port: Int? = null,
    val username: String?,
    val password: String?,
    val qos: Int,
    val useWebsockets: Boolean,
    val keepAliveInterval: Int,
    val connectionTimeOut: Int,
    val secureProtocol: Boolean,
    val useSerialNumberAsClientId: Boolean,
    val clientId: String?,
    val topicPerEvent: Boolean,
    val topicPerCommand: Boolean,
    val cleanSession: Boolean
) {
    /**
     * The empty companion object gives extension functions a place to attach.
     */
    companion object
}
