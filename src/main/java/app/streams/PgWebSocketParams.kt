/*
 * Holds the bind port, message callback and address, which defaults to localhost, for a web socket
 * server.
 */
package app.streams

data class PgWebSocketParams(
    val port: Int,
    val messageListener: MessageListener,
    val address: String = "localhost"
)
