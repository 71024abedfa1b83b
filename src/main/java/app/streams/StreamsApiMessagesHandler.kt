package app.streams

import de.valtalor.core.websockets.model.StreamsApiMessage
import io.reactivex.rxjava3.core.Maybe
import scanner.Terminable

/**
 * Carries out a parsed Streams API command. The Maybe emits the reply message for commands that
 * have one, completes empty for commands without a reply, and fails when the command fails.
 */
interface StreamsApiMessagesHandler : Terminable {

    fun handleMessage(message: StreamsApiMessage): Maybe<StreamsApiMessage>
}
