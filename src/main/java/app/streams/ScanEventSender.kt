package app.streams

import de.valtalor.core.websockets.model.StreamsApiMessage

/**
 * Sends Streams API events, such as scan events of the rules engine, to the web socket clients.
 */
interface ScanEventSender {

    fun sendEvent(message: StreamsApiMessage)
}
