/*
 * Holds a mutable WebSocket port; equality, hash and text all depend on it alone.
 */
package de.valtalor.core.model

data class WebSocketConfiguration(
    var port: Int
) {
    override fun equals(other: Any?) = (this === other) || (other is WebSocketConfiguration && port == other.port)
    override fun hashCode() = 17 * port
    override fun toString() = "WebSocketConfiguration(port=$port)"
}
