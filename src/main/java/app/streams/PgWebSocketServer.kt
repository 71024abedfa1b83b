package app.streams

import gn.a_2
import im.c_2
import java.net.InetSocketAddress
import pm.b_2

open class PgWebSocketServer(params: PgWebSocketParams) : b_2(InetSocketAddress(params.address, params.port)) {
    open val messageListener = params.messageListener
    open val name: String = b_2::class.simpleName ?: "WebSocketServer"
    /**
     * Clients are added when they open and removed when they close, so j0 closes only the
     * connections still open.
     */
    private val connections = mutableListOf<c_2>()

    override fun V(conn: c_2?, code: Int, reason: String?, remote: Boolean) {
        a_2.w(name).e("Closing connection with client $conn")
        conn?.let {
            connections.remove(it)
        }
    }

    override fun Z(conn: c_2?, e: Exception?) {
        a_2.w(name).g(e, "Error happened with web socket $conn communication")
        a_2.w(name).h("Error happened with web socket $conn communication. Cause: ${e?.message}")
    }

    override fun a0(conn: c_2?, message: String?) {
        a_2.w(name).e("Received web socket message $message from client $conn")
        // Null messages are dropped, so the listener only ever receives non-null text.
        message?.let {
            messageListener.invoke(it)
        }
    }

    override fun c0(conn: c_2?, handshake: nm.a_2?) {
        a_2.w(name).e("Establishing connection with client $conn")
        conn?.let {
            // This check keeps each client in the list at most once, so it is closed only once on
            // stop.
            if (!connections.contains(it)) {
                connections.add(it)
            }
        }
    }

    // closes every known client connection before stopping the server
    override fun j0() {
        connections.forEach {
            it.close()
        }
        super.j0()
    }

    override fun d0() {
        a_2.w(name).e(
            "Starting ${PgWebSocketServer::class.java.simpleName}"
        )
    }

    open fun sendMessage(message: String) {
        E(message)
    }
}
