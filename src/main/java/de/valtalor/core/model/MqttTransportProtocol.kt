/*
 * Closed set of MQTT transports, two of which can carry an optional certificate name.
 */
package de.valtalor.core.model

public sealed interface MqttTransportProtocol {

    /**
     * The class name in lowercase, so Tcp yields "tcp" and Wss yields "wss"; certificateName plays
     * no part.
     */
    public fun asProtocolString(): String = this::class.simpleName!!.lowercase()

    public object Tcp : MqttTransportProtocol

    public class Ssl(public val certificateName: String? = null) : MqttTransportProtocol

    public object Ws : MqttTransportProtocol

    public class Wss(public val certificateName: String? = null) : MqttTransportProtocol
}
