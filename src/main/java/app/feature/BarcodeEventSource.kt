/*
 * Turns messages from the device's observed stream into plain barcode, multicode and
 * special-barcode events, and subscribes the device to the barcode event source during
 * initialization. Each public stream looks up the connection, fails with InternalErrorException
 * when there is none, and filters the shared observeDevice stream by payload case. Plain and
 * special barcodes both arrive as BARCODE payloads, so scannedBarcodes drops the ones that parse
 * as valid special barcodes and specialBarcodeEvents keeps only those. A given BARCODE message
 * therefore reaches exactly one of the two streams.
 */
package app.feature

import app.ble.transport.DeviceConnection
import app.bluetooth.durationToMillis
import app.bluetooth.durationToSeconds
import app.bluetooth.roundTo
import app.bluetooth.toDoubleOrNull
import app.bluetooth.toIntOrNull
import app.device.message.DeviceMessage2
import app.device2.DeviceException
import de.valtalor.core.model.MulticodeEventData
import de.valtalor.core.model.RawSpecialBarcodeData
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.SpecialBarcodeEvent
import de.valtalor.core.model.Symbology
import device.events.BarcodeEvents
import factory.TelemetryBase
import timber.log.Timber
import java.nio.charset.StandardCharsets
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import subscription.EventSource
import ixnofen.WearableApiWriteRequest
import ixnofen.WearableMessageMapper

class BarcodeEventSource : TelemetryBase(), BarcodeEvents {
    /**
     * Each barcode value in the multicode payload is decoded as UTF-8 with no fallback and paired
     * with a Symbology built from its format number; the metrics are converted the same way as in
     * mapBarcode.
     */
    private fun mapMulticode(payload: DeviceMessage2): MulticodeEventData {
        Timber.i("handling multicode")
        val m = payload.multicode
        val barcodes =
            m.barcodesList.map {
                it.value.toStringUtf8() to Symbology(it.format.number)
            }

        val metrics = m.metrics

        val scanDuration = metrics.scanDuration

        // One scan duration feeds two fields: a rounded seconds value for scanDuration and a
        // millisecond value for bceOnTime.
        val scanDurationSeconds = scanDuration.durationToSeconds().roundTo()
        val scanDurationMillis = scanDuration.durationToMillis()

        // Steps, rssi and temperature go through the OrNull helpers with safe calls, so each of
        // these event fields can be null. Rssi is parsed as a double and truncated toward zero, so
        // -61.7 becomes -61.
        val stepCount = metrics.worker.steps.toIntOrNull()
        val rssi = metrics.bluetoothMetrics.rssi.toDoubleOrNull()?.toInt()
        // Temperature is rounded with roundTo before it is narrowed to Float.
        val temperature =
            metrics.mcu.temperature
                .toDoubleOrNull()
                ?.roundTo()
                ?.toFloat()

        return MulticodeEventData(
            barcodes = barcodes,
            scanDuration = scanDurationSeconds,
            bceOnTime = scanDurationMillis,
            workerStepCount = stepCount,
            scannerRssi = rssi,
            temperature = temperature,
        )
    }

    private fun mapBarcode(payload: DeviceMessage2): ScannedBarcodeEventData {
        Timber.i("handling barcode")

        val barcode = payload.barcode
        val symbology = Symbology(barcode.barcodeFormat.number)

        val valueBytes = barcode.value

        // Content that is valid UTF-8 stays UTF-8 even when the symbology names another charset.
        // Only invalid byte sequences are decoded with the symbology's encodingCharset.
        val charset = if (valueBytes.isValidUtf8()) StandardCharsets.UTF_8 else symbology.encodingCharset
        val value = valueBytes.toString(charset)

        val metrics = barcode.metrics

        val scanDuration = metrics.scanDuration

        val scanDurationSeconds = scanDuration.durationToSeconds().roundTo()
        val scanDurationMillis = scanDuration.durationToMillis()

        val stepCount = metrics.worker.steps.toIntOrNull()
        val rssi = metrics.bluetoothMetrics.rssi.toDoubleOrNull()?.toInt()
        val temperature =
            metrics.mcu.temperature
                .toDoubleOrNull()
                ?.roundTo()
                ?.toFloat()

        return ScannedBarcodeEventData(
            barcodeContent = value,
            barcodeSymbology = symbology,
            scanDuration = scanDurationSeconds,
            bceOnTime = scanDurationMillis,
            workerStepCount = stepCount,
            scannerRssi = rssi,
            temperature = temperature,
        )
    }

    /**
     * A null connection yields an error stream at call time instead of throwing, so subscribers
     * see the failure through onError.
     */
    override fun scannedBarcodes(): Observable<ScannedBarcodeEventData> {
        val sessionLayer =
            deviceConnection()
                ?: return Observable.error(DeviceException.InternalErrorException())

        return sessionLayer
            .observeDevice()
            .filter { it.payloadCase == DeviceMessage2.PayloadCase.BARCODE }
            .filter {
                // special barcodes are delivered by specialBarcodeEvents() instead
                val isSpecialBarcode = RawSpecialBarcodeData(it.barcode).isValidSpecialBarcode
                // This is the same check specialBarcodeEvents keeps, negated, so changing
                // RawSpecialBarcodeData's validity rule moves barcodes between the two streams.
                !isSpecialBarcode
            }
            .map { mapBarcode(it) }
    }

    override fun multicodeEvents(): Observable<MulticodeEventData> {
        val sessionLayer =
            deviceConnection()
                ?: return Observable.error(DeviceException.InternalErrorException())

        return sessionLayer
            .observeDevice()
            .filter { it.payloadCase == DeviceMessage2.PayloadCase.MULTICODE }
            .map { mapMulticode(it) }
    }

    /**
     * Each BARCODE payload is wrapped and checked, and only valid special barcodes are turned into
     * SpecialBarcodeEvent; plain barcodes are dropped here.
     */
    override fun specialBarcodeEvents(): Observable<SpecialBarcodeEvent> {
        val sessionLayer =
            deviceConnection()
                ?: return Observable.error(DeviceException.InternalErrorException())

        return sessionLayer
            .observeDevice()
            .filter { it.payloadCase == DeviceMessage2.PayloadCase.BARCODE }
            .map { RawSpecialBarcodeData(it.barcode) }
            .filter { it.isValidSpecialBarcode }
            .map { it.createSpecialBarcodeEvent() }
    }

    /**
     * The returned Completable completes only after the base initialize completes and the response
     * to the subscribe request carries no status that mapStatusCode turns into an exception.
     */
    override fun initialize(sessionLayer: DeviceConnection): Completable {
        val subscribeMsg =
            WearableMessageMapper.buildSubscribeRequest(
                listOf(
                    EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_V1,
                ),
            )
        val subscribeCompletable =
            super
                .initialize(sessionLayer)
                .andThen(
                    sessionLayer
                        .sendRequest(WearableApiWriteRequest(subscribeMsg))
                        .flatMapCompletable { response ->
                            val errorCode = WearableMessageMapper.mapStatusCode(response.header.status)

                            // A null from mapStatusCode counts as success, so any status it does
                            // not map to an exception is treated as subscribed.
                            if (errorCode != null) {
                                Timber.e("Error subscribing to barcode v1 notifications")
                                Completable.error(errorCode)
                            } else {
                                Timber.d("Successfully subscribed to ${response.subscriptions.eventSourcesList} notifications")
                                Completable.complete()
                            }
                        },
                )
        return subscribeCompletable
    }
}
