package app.streams

/**
 * Receives each text message that arrives at the web socket server.
 */
fun interface MessageListener {

    fun onMessage(jsonMessage: String)

    operator fun invoke(jsonMessage: String) = onMessage(jsonMessage)
}
