/*
 * Accumulates one shift's events and running totals. nextEvent appends each event to a concurrent
 * queue and updates the scan, step and speed counters, for scans only. It then notifies onNewEvent
 * subscribers, so observers reading totals after a notification see that event counted.
 */
package de.valtalor.core.model.performance

import de.valtalor.core.model.ScannedBarcodeEventData

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.subjects.PublishSubject

class WorkerShift(val startTime: Long = System.currentTimeMillis()) {

    private val rawEventsMutable: ConcurrentLinkedQueue<PerformanceEvent> = ConcurrentLinkedQueue()

    private val onNewEventSubject = PublishSubject.create<Unit>()

    val onNewEvent: Observable<Unit> get() = onNewEventSubject

    private val totalScansMutable = AtomicInteger(0)
    private val totalStepsMutable = AtomicInteger(0)

    /**
     * Null while the shift runs; endShift sets it once, and later calls keep the first value.
     */
    var endTime: Long? = null

    private var totalScanSpeedSum = 0f
    private val totalScansWithScanSpeed = AtomicInteger(0)
    /**
     * Mean scan duration over the scans that reported one, not over totalScans; durations 1.0 and
     * 2.0 give 3.0 / 2 = 1.5.
     */
    var averageScanSpeed: Float = 0f

    /**
     * Returns a copied snapshot, so callers can iterate while events keep arriving.
     */
    val rawEvents: List<PerformanceEvent> get() = rawEventsMutable.toList()
    val totalScans: Int get() = totalScansMutable.get()
    val totalSteps: Int get() = totalStepsMutable.get()

    fun endShift() {
        if (endTime == null) {
            endTime = System.currentTimeMillis()
        }
    }

    fun nextEvent(event: PerformanceEvent) {
        rawEventsMutable.add(event)

        when (event) {

            is BtConnected,
            is BtDisconnected,
            is BtReconnected,
            is ProximityAlert,
            is BtUnintentionalDisonnect -> {
                // do nothing
            }
            is ScannedBarcode -> {
                totalScansMutable.incrementAndGet()
                addSteps(event.barcodeEventData)
                addScanDuration(event.barcodeEventData)
            }
        }

        onNewEventSubject.onNext(Unit)
    }

    private fun addSteps(data: ScannedBarcodeEventData) {
        data.workerStepCount?.let {
            totalStepsMutable.addAndGet(it)
        }
    }

    /**
     * Scans without a duration change neither the sum nor the divisor.
     */
    private fun addScanDuration(data: ScannedBarcodeEventData) {
        data.scanDuration?.let {
            totalScanSpeedSum += it.toFloat()
            averageScanSpeed = totalScanSpeedSum / totalScansWithScanSpeed.incrementAndGet()
        }
    }
}
