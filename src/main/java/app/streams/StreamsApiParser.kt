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
import w7.a_2

class StreamsApiParser : MessagesParser {

    /**
     * Messages are told apart by their "event_type" label. A label ending in "!" is a command and
     * the same label without it is the event. For example, "set_tag!" maps to SetDataTagCommand
     * and "set_tag" maps to SetDataTagEvent. Each label must map to exactly one subtype.
     */
    private val parser = Moshi
        .Builder()
        .add(StreamsApiAdapters.create())
        .add(
            a_2.b(StreamsApiMessage::class.java, "event_type")
                .c(ScanEvent::class.java, "scan")
                .c(ScannerStateEvent::class.java, "scanner_state")
                .c(WorkerFeedbackCommand::class.java, "feedback!")
                .c(ButtonPressEvent::class.java, "button_pressed")
                .c(ButtonBlockingCommand::class.java, "trigger_block!")
                .c(DisplayCommand::class.java, "display!")
                .c(GatewayStateCommand::class.java, "gateway_state!")
                .c(GatewayStateEvent::class.java, "gateway_state")
                .c(ErrorEvent::class.java, "errors")
                .c(ScannerConnectivityCommand::class.java, "scanner_connectivity!")
                .c(PhotoReportCommand::class.java, "capture_image!")
                .c(PhotoReportStatusEvent::class.java, "capture_image")
                .c(SetDataTagCommand::class.java, "set_tag!")
                .c(SetDataTagEvent::class.java, "set_tag")
                .c(ClearTagEvent::class.java, "clear_tag")
        )
        .build()

    private val adapter: JsonAdapter<StreamsApiMessage> = parser.adapter(StreamsApiMessage::class.java)

    @Throws(StreamsApiException.InvalidCommandException::class)
    override fun parse(message: String): StreamsApiMessage {
        // Any exception thrown while reading the JSON becomes InvalidCommandException. It carries
        // no event id, because nothing was parsed.
        val parsedMessage: StreamsApiMessage? = try {
            adapter.fromJson(message)
        } catch (e: Exception) {
            throw StreamsApiException.InvalidCommandException("Parsing failed: ${e.message}", null)
        }

        // fromJson returns null rather than throwing for a JSON null body, so that case is
        // rejected separately.
        if (parsedMessage == null) {
            throw StreamsApiException.InvalidCommandException("Parsing failed: Message should not be null", null)
        }

        // Validation runs only after a successful parse, so the error can carry the message's
        // eventId and name each field that failed its constraint.
        return try {
            parsedMessage.validate()
            parsedMessage
        } catch (e: ConstraintViolationException) {
            throw StreamsApiException.InvalidCommandException(
                "Validation failed: Following fields violate the constraints: " +
                    e.a().map {
                        it.b()
                    },
                parsedMessage.eventId
            )
        }
    }

    /**
     * The same adapter is used for both directions, so serialized output carries the event_type
     * label of the message's subtype.
     */
    override fun serialize(streamsApiMessage: StreamsApiMessage): String = adapter.toJson(streamsApiMessage)
}
