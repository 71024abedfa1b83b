/*
 * Converts Streams API JSON text into StreamsApiMessage objects and back, using Moshi with a
 * polymorphic adapter chosen by the event_type field. parse reports every failure as
 * InvalidCommandException: a JSON or mapping error, a null result, or a constraint violation. Only
 * the validation failure carries the message's eventId, because only then does a decoded message
 * exist. The Moshi instance and adapter are built once per parser instance.
 */
package app.streams

import app.json.StreamsApiAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.valtalor.core.websockets.model.StreamsApiException
import de.valtalor.core.websockets.model.StreamsApiMessage
import de.valtalor.core.websockets.model.StreamsApiMessage.ButtonBlockingCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.ButtonPressEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.ClearTagEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.DisplayCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.ErrorEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.GatewayStateCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.GatewayStateEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.PhotoReportCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.PhotoReportStatusEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.ScanEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.ScannerConnectivityCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.ScannerStateEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.SetDataTagCommand
import de.valtalor.core.websockets.model.StreamsApiMessage.SetDataTagEvent
import de.valtalor.core.websockets.model.StreamsApiMessage.WorkerFeedbackCommand
import org.valiktor.ConstraintViolationException
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class StreamsApiParser : MessagesParser {

    /**
     * Labels ending in "!" map to commands and plain labels map to events; for example
     * "gateway_state!" decodes to GatewayStateCommand, while "gateway_state" decodes to
     * GatewayStateEvent. No default subtype is set, so an unregistered event_type makes fromJson
     * throw.
     */
    private val parser = Moshi
        .Builder()
        .add(StreamsApiAdapters.create())
        .add(
            PolymorphicJsonAdapterFactory.of(StreamsApiMessage::class.java, "event_type")
                .withSubtype(ScanEvent::class.java, "scan")
                .withSubtype(ScannerStateEvent::class.java, "scanner_state")
                .withSubtype(WorkerFeedbackCommand::class.java, "feedback!")
                .withSubtype(ButtonPressEvent::class.java, "button_pressed")
                .withSubtype(ButtonBlockingCommand::class.java, "trigger_block!")
                .withSubtype(DisplayCommand::class.java, "display!")
                .withSubtype(GatewayStateCommand::class.java, "gateway_state!")
                .withSubtype(GatewayStateEvent::class.java, "gateway_state")
                .withSubtype(ErrorEvent::class.java, "errors")
                .withSubtype(ScannerConnectivityCommand::class.java, "scanner_connectivity!")
                .withSubtype(PhotoReportCommand::class.java, "capture_image!")
                .withSubtype(PhotoReportStatusEvent::class.java, "capture_image")
                .withSubtype(SetDataTagCommand::class.java, "set_tag!")
                .withSubtype(SetDataTagEvent::class.java, "set_tag")
                .withSubtype(ClearTagEvent::class.java, "clear_tag")
        )
        .build()

    /**
     * The adapter is requested for the base type, so the polymorphic factory chooses the subtype
     * from event_type on both read and write.
     */
    private val adapter: JsonAdapter<StreamsApiMessage> = parser.adapter(StreamsApiMessage::class.java)

    @Throws(StreamsApiException.InvalidCommandException::class)
    override fun parse(message: String): StreamsApiMessage {
        val parsedMessage: StreamsApiMessage? = try {
            // Malformed JSON and unknown labels both end up in the catch below; only the cause's
            // message text is kept, the exception itself is not attached.
            adapter.fromJson(message)
        } catch (e: Exception) {
            throw StreamsApiException.InvalidCommandException("Parsing failed: ${e.message}", null)
        }

        // fromJson yields null when the input is the JSON literal null, for example the text
        // "null".
        if (parsedMessage == null) {
            throw StreamsApiException.InvalidCommandException("Parsing failed: Message should not be null", null)
        }

        return try {
            // Only ConstraintViolationException is turned into InvalidCommandException; any other
            // exception from validate propagates unchanged.
            parsedMessage.validate()
            parsedMessage
        } catch (e: ConstraintViolationException) {
            throw StreamsApiException.InvalidCommandException(
                "Validation failed: Following fields violate the constraints: " +
                    e.constraintViolations.map {
                        // Only the names of the violating properties go into the error text,
                        // joined as a list such as "[deviceSerial]", without the rejected values.
                        it.property
                    },
                parsedMessage.eventId
            )
        }
    }

    /**
     * The written JSON carries the subtype's registered label in event_type, so output from
     * serialize can be read back by parse.
     */
    override fun serialize(streamsApiMessage: StreamsApiMessage): String = adapter.toJson(streamsApiMessage)
}
