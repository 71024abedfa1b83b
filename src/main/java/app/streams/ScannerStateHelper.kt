package app.streams

import de.valtalor.core.websockets.model.StreamsApiMessage.ScannerStateEvent
import io.reactivex.rxjava3.core.Observable
import scanner.Terminable

/**
 * Publishes a scanner_state event for each change of the scanner connection state.
 */
interface ScannerStateHelper : Terminable {

    val scannerStateEvents: Observable<ScannerStateEvent>

    /**
     * The same events as scannerStateEvents, as the web socket integration reads them.
     */
    fun onScannerStateMessages(): Observable<ScannerStateEvent> = scannerStateEvents

    /**
     * The same events as scannerStateEvents, as the MQTT integration reads them.
     */
    fun observeScannerState(): Observable<ScannerStateEvent> = scannerStateEvents
}
