package app.streams

import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.websockets.model.StreamsApiMessage
import scanner.Terminable

/**
 * The Streams API over a local web socket server. The server runs only while the active profile
 * has a web socket configuration; incoming JSON commands are answered over the same server.
 */
interface TaskScheduler : Terminable, MessageListener {

    /**
     * Starts, restarts or stops the server for the given configuration. Null stops it.
     */
    fun updateConfiguration(configuration: WebSocketConfiguration?)

    /**
     * The same as updateConfiguration, as the service applies the active profile.
     */
    fun applyConfiguration(configuration: WebSocketConfiguration?) = updateConfiguration(configuration)

    /**
     * Handles one JSON text message received by the server.
     */
    override fun onMessage(jsonMessage: String)

    /**
     * Sends the message to every connected client. Dropped while no server runs.
     */
    fun sendOverWebSocket(message: StreamsApiMessage)

    /**
     * Reports a failed command to the clients as an error event.
     */
    fun handleErrorResponse(error: Throwable)
}
