package app.cloud

import de.valtalor.core.services.cloud.model.CloudEvent
import de.valtalor.core.services.cloud.model.ScanCloudEvent

import java.util.concurrent.atomic.AtomicBoolean

/**
 * While active, scan events and barcode values are replaced by the marker
 * `"[anonymized_by_workflow_action]"`.
 *
 * Activation: [flush] enables the filter; [clearCache] disables it.
 */
class AnonymizationFilter : EventEnricher {

    /**
     * The flag starts off, so events pass unchanged until flush(). AtomicBoolean makes a change
     * from flush() or clearCache() visible to threads that read it.
     */
    private val anonymizing = AtomicBoolean(false)

    override fun enrichEvent(event: CloudEvent): CloudEvent {
        if (!anonymizing.get()) return event
        if (event is ScanCloudEvent) {
            // Only the rawData of ScanCloudEvent is replaced; other event types pass through
            // unchanged even while active.
            return event.copy(scanCode = "[anonymized_by_workflow_action]")
        }
        return event
    }

    override fun clearCache() {
        anonymizing.set(false)
    }

    override fun flush() {
        anonymizing.set(true)
    }

    /**
     * Returns the anonymization marker instead of [barcodeValue] while the filter is active.
     */
    override fun formatTag(barcodeValue: String): String =
        if (anonymizing.get()) "[anonymized_by_workflow_action]" else barcodeValue

}
