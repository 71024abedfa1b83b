/*
 * Runs a web socket server on the configured address and port, passes each non-null text message
 * to the message listener, and broadcasts outgoing text to clients. Opened connections are tracked
 * in a copy-on-write list, so stop can close them while library callbacks add or remove entries.
 * The listener, name and sendMessage are open for subclasses to replace.
 */
package app.streams

import timber.log.Timber
import org.java_websocket.WebSocket
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

open class PgWebSocketServer(params: PgWebSocketParams) : WebSocketServer(InetSocketAddress(params.address, params.port)) {
    open val messageListener = params.messageListener
    /**
     * The simple name of the library base class is used, so the log tag is "WebSocketServer"
     * unless a subclass overrides name.
     */
    open val name: String = WebSocketServer::class.simpleName ?: "WebSocketServer"
    /**
     * Clients are added when they open and removed when they close, so stop closes only the
     * connections still open.
     */
    private val connections = CopyOnWriteArrayList<WebSocket>()

    override fun onClose(conn: WebSocket?, code: Int, reason: String?, remote: Boolean) {
        Timber.tag(name).d("Closing connection with client $conn")
        conn?.let {
            connections.remove(it)
        }
    }

    override fun onError(conn: WebSocket?, e: Exception?) {
        Timber.tag(name).e(e, "Error happened with web socket $conn communication")
        Timber.tag(name).e("Error happened with web socket $conn communication. Cause: ${e?.message}")
    }

    override fun onMessage(conn: WebSocket?, message: String?) {
        Timber.tag(name).d("Received web socket message $message from client $conn")
        message?.let {
            messageListener.invoke(it)
        }
    }

    override fun onOpen(conn: WebSocket?, handshake: ClientHandshake?) {
        Timber.tag(name).d("Establishing connection with client $conn")
        conn?.let {
            // The contains check keeps a connection from being listed twice if onOpen reports it
            // again.
            if (!connections.contains(it)) {
                connections.add(it)
            }
        }
    }

    // closes every known client connection before stopping the server
    override fun stop() {
        // Iteration runs over a snapshot of the list, so removals made by onClose during the loop
        // do not disturb it.
        connections.forEach {
            it.close()
        }
        super.stop()
    }

    override fun onStart() {
        // This logs the class's own simple name, while the tag still comes from name.
        Timber.tag(name).d(
            "Starting ${PgWebSocketServer::class.java.simpleName}"
        )
    }

    open fun sendMessage(message: String) {
        // broadcast sends to the library's own set of connections, not to the connections list.
        broadcast(message)
    }
}
