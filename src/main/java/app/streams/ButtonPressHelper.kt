package app.streams

import de.valtalor.core.websockets.model.StreamsApiMessage.ButtonPressEvent
import io.reactivex.rxjava3.core.Observable
import scanner.Terminable

/**
 * Publishes a button_pressed event for each trigger gesture of the connected scanner.
 */
interface ButtonPressHelper : Terminable {

    val buttonPresses: Observable<ButtonPressEvent>

    /**
     * The same events as buttonPresses, as the web socket integration reads them.
     */
    fun onButtonPressMessages(): Observable<ButtonPressEvent> = buttonPresses

    /**
     * The same events as buttonPresses, as the MQTT integration reads them.
     */
    fun observeButtonPresses(): Observable<ButtonPressEvent> = buttonPresses
}
