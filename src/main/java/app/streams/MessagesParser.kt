package app.streams

import de.valtalor.core.websockets.model.StreamsApiMessage

/**
 * Converts Streams API messages between their JSON text and StreamsApiMessage. Used for the web
 * socket server and for MQTT.
 */
interface MessagesParser {

    /**
     * Throws a StreamsApiException when the text is not a valid Streams API command.
     */
    fun parse(message: String): StreamsApiMessage

    fun serialize(streamsApiMessage: StreamsApiMessage): String
}
