/*
 * Turns the connection, scan, battery, telemetry, IMU, step-count and device-request streams of a
 * connected scanner into cloud events, and uploads photo reports and their attachments. A single
 * shared connection-state stream emits the current device, or none, and each observe method
 * switches its own per-device stream on that value. A connected device is cached in deviceCache,
 * and createEventFactory builds a CloudEventFactory from it, so events other than free falls are
 * dropped while no device is cached. All subscriptions go into one Disposer, which die() releases.
 */
package app.cloud

import app.barcode.ScanEventSource
import app.bluetooth.Wrapper
import app.bluetooth.chunk
import app.device2.DeviceApi
import app.device4.BatteryMonitor
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.FlowProvider
import app.device4.WifiNetworkSource
import app.filedata.Codec
import app.profiles.ProfileRepository
import de.valtalor.core.model.DeviceRequestEvent
import de.valtalor.core.model.ImuDetectedEvent
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.cloud.model.CloudEvent
import de.valtalor.core.services.cloud.model.DisconnectReason
import de.valtalor.core.services.cloud.model.GatewaySystemData
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import de.valtalor.core.services.cloud.model.Metric
import de.valtalor.core.services.cloud.model.PhotoAttachmentCloudEvent
import de.valtalor.core.services.cloud.model.PhotoReportData
import de.valtalor.core.services.cloud.model.WifiNetworkData
import disposal.Disposer
import disposal.addTo
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Observes relevant events from the devices and updates their respective values and publishes the corresponding [CloudEvent] if necessary
 */
internal class DeviceCloudService(
    private val cloudEventsPublisher: LogExportPublisher,
    private val deviceService: DeviceConnection,
    private val internalStepCounterManager: BatteryMonitor,
    private val configurationPersistence: ProfileRepository,
    installationIdProvider: DeviceIdSource,
    private val schedulerProvider: FlowProvider,
    private val wifiNetworkManager: WifiNetworkSource,
    private val gatewaySystemData: GatewaySystemData = GatewaySystemData(),
    private val customEventDataProvider: CustomTagStore,
    private val jsonFormatter: ICloudJsonFormatter,
    private val base64: Codec,
    private val barcodeDispatcher: ScanEventSource
) : PhotoReportUploader {

    // 1. Device cached properties
    private var deviceCache: DeviceCache? = null

    // 2. Mobile cached properties
    private var installationId: String? = null

    // 3. Other properties in preparation for factory instantiation
    private var searchStartTimestamp: Long = -1
    /**
     * Holds -1 until the step source first emits, so calculateNewSteps can tell that no reading
     * exists yet.
     */
    private var mostRecentStepCount: Int = -1
    /**
     * Step total at the last scan event, used as the baseline that calculateNewSteps subtracts
     * from the latest total.
     */
    private var lastRelevantStepCount: Int = 0

    private val disposables = Disposer.create()

    /**
     * The subscriptions start in this order, and share() replays nothing, so a subscriber attached
     * after an emission does not see that emission.
     */
    init {
        val deviceStatusSingle =
            observeConnectionState().share()
        observeBatteryLevel(deviceStatusSingle)
        observeScanParams(deviceStatusSingle)
        observeTelemetry(deviceStatusSingle)
        observeDeviceRequests(deviceStatusSingle)
        observeStepCount()
        observeImuEvents(deviceStatusSingle)
        // Until this Single succeeds, installationId stays null, and any events built before then
        // carry a null installation id.
        installationIdProvider.getDeviceId()
            .subscribeBy(
                onError = { error ->
                    Timber.e("Error getting installation id: ${error.message}")
                    Timber.e(error, "Error getting installation id!")
                },
                onSuccess = { installationId -> this.installationId = installationId }
            )
            .addTo(disposables)
    }

    /**
     * Returns null while no device is cached. Callers treat null as "drop the event".
     */
    private fun createEventFactory(): CloudEventFactory? {
        return deviceCache?.let {
            CloudEventFactory(
                deviceCache = it,
                installationId = installationId,
                gatewaySystemData = gatewaySystemData,
                customEventDataProvider = customEventDataProvider,
                base64 = base64
            )
        }
    }

    /**
     * Runs stopScan, connect and reset in sequence, ignoring an error from any of them, and only
     * then starts listening for scans. A new device switches to a fresh chain.
     */
    private fun createScanParamsObservable(device: DeviceApi): Observable<CloudScanEventParams> {
        val barcodeObservable = device.stopScan().onErrorComplete()
            .andThen(device.connect().onErrorComplete())
            .andThen(device.reset().onErrorComplete())
            .andThen(barcodeDispatcher.observeScans())

        val lastMarkConfigurationObservable =
            configurationPersistence.profiles
                .toObservable()
        // A failed RSSI read becomes Wrapper(null), so a scan is still published, just with a null
        // RSSI.
        val rssiObservable = deviceService.readRssi()
            .map { Wrapper(it) }
            .toObservable()
            .onErrorResumeWith(Observable.just(Wrapper<Int>(null)))

        // flatMap starts one RSSI read per scan. If the reads finish out of order, the paired
        // results can come out in a different order than the scans.
        val barcodeWithRssi = barcodeObservable
            .flatMap { barcodeData ->
                rssiObservable
                    .map { wrappedRssi -> Pair(barcodeData, wrappedRssi.value) }
            }

        // withLatestFrom drops every scan that arrives before the profile source has emitted its
        // first value.
        return barcodeWithRssi
            .withLatestFrom(lastMarkConfigurationObservable) { barcodeRssiPair, profile ->
                CloudScanEventParams(barcodeRssiPair.first, profile, barcodeRssiPair.second)
            }
    }

    /**
     * Null wrappers are removed before switchMap, so after a disconnect the last device's scan
     * chain stays subscribed until another device connects.
     */
    private fun observeScanParams(deviceObservable: Observable<Wrapper<DeviceApi>>) {
        deviceObservable
            .filter { it.value != null }
            .map { it.value!! }
            .switchMap { device -> createScanParamsObservable(device) }
            .retry()
            .subscribeBy(
                onError = { Timber.e("$it") },
                onNext = { params -> publishScanEvent(params) }
            )
            .addTo(disposables)
    }

    /**
     * Unlike the filtered variants, a null wrapper switches to never(), so telemetry from the old
     * device stops as soon as it disconnects.
     */
    private fun observeTelemetry(deviceObservable: Observable<Wrapper<DeviceApi>>): Disposable {
        val telemetryOnTimeObservable = deviceObservable
            .switchMap { it.value?.telemetryEvents ?: Observable.never() }
            .retry()

        return telemetryOnTimeObservable.subscribeBy(
            onError = { Timber.e("$it") },
            onNext = { telemetryEvents ->
                publishTelemetry(
                    Metric.fromBceDurations(
                        telemetryEvents.bceOnTimeList
                    )
                )
            }
        ).addTo(disposables)
    }

    /**
     * Forwards SetDisplay and PlayWorkerFeedback requests from the current device. Null wrappers
     * are filtered out, so the previous device's request stream stays active until another device
     * arrives.
     */
    private fun observeDeviceRequests(deviceObservable: Observable<Wrapper<DeviceApi>>) {
        val singleValtalorStatuses = deviceObservable
            .filter { it.value != null }
            .map { it.value!! }
            .switchMap { it.deviceRequestEvents }
            .doOnComplete {
                Timber.e(IllegalStateException("This observable completed, but it should never complete"))
                Timber.e("This observable completed, but it should never complete")
            }

        singleValtalorStatuses.subscribe(::onDeviceRequestEvent, ::onDeviceRequestEventError)
            .addTo(disposables)
    }

    /**
     * Keeps only FreeFall IMU events from the current non-null device and publishes one free-fall
     * event for each.
     */
    private fun observeImuEvents(deviceObservable: Observable<Wrapper<DeviceApi>>) {
        val freeFalls =
            deviceObservable
                .filter { it.value != null }
                .map { it.value!! }
                .switchMap { it.imuEvents }
                .filter { it == ImuDetectedEvent.FreeFall }

        freeFalls.subscribeBy(
            onError = {
                Timber.i("Error observing IMU detected event")
            },
            onComplete = {
                Timber.w("Unexpectedly completed observing IMU detected event")
            },
            onNext = {
                publishFreeFall()
            }
        ).addTo(disposables)
    }

    /**
     * The when covers the two request types. Any other subtype is ignored.
     */
    private fun onDeviceRequestEvent(requestEvent: DeviceRequestEvent) {
        when (requestEvent) {
            is DeviceRequestEvent.SetDisplay -> publishDisplayChanged(requestEvent.templateData)
            is DeviceRequestEvent.PlayWorkerFeedback -> publishWorkerFeedback(requestEvent.sequenceId)
        }
    }

    private fun onDeviceRequestEventError(throwable: Throwable) {
        Timber.e("Error processing device request events: ${throwable.message}")
        Timber.e(throwable)
    }

    /**
     * Only records the latest total. The difference from the baseline is taken later, when a scan
     * event is built.
     */
    private fun observeStepCount(): Disposable {
        val stepCountObservable = internalStepCounterManager
            .observeSteps()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .retry()

        val errorConsumer: (Throwable) -> Unit = {
            Timber.e("$it")
        }

        return stepCountObservable.subscribeBy(
            onError = errorConsumer,
            onNext = { newSteps -> mostRecentStepCount = newSteps }
        ).addTo(disposables)
    }

    /**
     * A null wrapper switches to never(), so battery updates stop at disconnect. Each reading is
     * written into the current DeviceCache.
     */
    private fun observeBatteryLevel(deviceObservable: Observable<Wrapper<DeviceApi>>): Disposable {
        val batteryLevelObservable = deviceObservable
            .switchMap { it.value?.batteryLevelEvents ?: Observable.never() }
            .retry()

        val errorConsumer: (Throwable) -> Unit = { Timber.e(it.toString()) }
        return batteryLevelObservable.subscribeBy(
            onError = errorConsumer,
            onNext = { batteryLevel -> updateBatteryLevel(batteryLevel.batteryLevel) }
        ).addTo(disposables)
    }

    /**
     * switchMapSingle drops a pending getDeviceInfo when a newer status arrives, so only the
     * latest connection can set deviceCache. Every non-Connected status emits Wrapper(null).
     */
    private fun observeConnectionState(): Observable<Wrapper<DeviceApi>> {
        return deviceService.observeConnectionStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .switchMapSingle { statusBleEvent ->
                when (statusBleEvent) {
                    is BluetoothConnectionStatus.Disconnected -> {
                        // The disconnected event is published before the cache is cleared inside
                        // publishDeviceDisconnected, so it still carries the device's data.
                        val disconnectReason =
                            statusBleEvent.reason.toDisconnectReason()
                        publishDeviceDisconnected(disconnectReason)
                        Single.just(Wrapper(null))
                    }
                    is BluetoothConnectionStatus.DisconnectedAndSearching -> {
                        publishDeviceDisconnected(DisconnectReason.RECONNECTION)
                        Single.just(Wrapper(null))
                    }
                    is BluetoothConnectionStatus.Searching -> {
                        // Stored so publishDeviceConnected can compute how long the search took.
                        searchStartTimestamp = statusBleEvent.startTimestampMs
                        Timber.tag("SentryBreadcrumb")
                            .i("Device search started at $searchStartTimestamp")
                        Single.just(Wrapper(null))
                    }
                    is BluetoothConnectionStatus.Connected -> {
                        // The device is emitted only after its info loads and yields a cache. A
                        // device without a serial number is emitted as Wrapper(null).
                        val device = statusBleEvent.device
                        device.getDeviceInfo().map { deviceInfo ->
                            val deviceCache = deviceInfo.toDeviceCache(
                                connectionSessionId = statusBleEvent.sessionId
                            )
                            this.deviceCache = deviceCache
                            // toDeviceCache returns null when the serial number is missing. In
                            // that case no connected event is published and downstream streams see
                            // no device.
                            if (this.deviceCache != null) {
                                publishDeviceConnected()
                                Wrapper(device)
                            } else {
                                Wrapper(null)
                            }
                        }
                    }
                    else -> Single.just(Wrapper(null))
                }
            }
    }

    /**
     * An exhaustive when expression, so adding a Reason value breaks compilation until it is
     * mapped. SCAN_TIMEOUT, ERROR_DURING_CONNECTING and BLUETOOTH_DISABLED all collapse to
     * UNKNOWN.
     */
    private fun BluetoothConnectionStatus.Disconnected.Reason.toDisconnectReason() =
        when (this) {
            BluetoothConnectionStatus.Disconnected.Reason.UNKNOWN -> DisconnectReason.UNKNOWN
            BluetoothConnectionStatus.Disconnected.Reason.SCAN_TIMEOUT -> DisconnectReason.UNKNOWN
            BluetoothConnectionStatus.Disconnected.Reason.USER_FOR_NEW_CONNECTION -> DisconnectReason.USER
            BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING -> DisconnectReason.UNKNOWN
            BluetoothConnectionStatus.Disconnected.Reason.CONNECTION_TIMEOUT -> DisconnectReason.CONNECTION_TIMEOUT
            BluetoothConnectionStatus.Disconnected.Reason.USER -> DisconnectReason.USER
            BluetoothConnectionStatus.Disconnected.Reason.RESET_AFTER_FIRMWARE_UPDATE -> DisconnectReason.RESET_AFTER_FIRMWARE_UPDATE
            BluetoothConnectionStatus.Disconnected.Reason.BLUETOOTH_DISABLED -> DisconnectReason.UNKNOWN
        }

    private fun publishDeviceConnected() {
        // Example: a search started at 1000 and a connection at 4500 give a duration of 3500 ms. A
        // clock set backwards makes the duration negative, which is logged and reported as null.
        val searchDuration: Long? = if (searchStartTimestamp >= 0) {
            val now = System.currentTimeMillis()
            val duration = now - searchStartTimestamp
            if (duration < 0) {
                Timber.tag("SentryEvent").e(
                    "Calculated negative device search duration $duration from $searchStartTimestamp until $now"
                )
                null
            } else {
                Timber.tag("SentryBreadcrumb")
                    .i("Calculated device search duration $duration from $searchStartTimestamp until $now")
                duration
            }
        } else {
            Timber.tag("SentryBreadcrumb")
                .i("Device connected while search timestamp was not available")
            null
        }

        // Resets the sentinel so a later connection without a new Searching status reports no
        // duration instead of a stale one.
        searchStartTimestamp = -1

        val wifiNetworkData = wifiNetworkManager.getWifiNetworkData()

        // The connected event waits for this RSSI read. On failure it is still published, with a
        // null RSSI.
        deviceService.readRssi().subscribeBy(
            onError = {
                Timber.w("Couldn't get the signal strength on Android. Error: ${it.message}")
                publishScannerConnected(searchDuration, null, wifiNetworkData)
            },
            onSuccess = { rssiOnAndroid ->
                publishScannerConnected(searchDuration, rssiOnAndroid, wifiNetworkData)
            }
        ).addTo(disposables)
    }

    private fun publishDeviceDisconnected(disconnectReason: DisconnectReason) {
        // Returns early when no device is cached, so repeated disconnect statuses publish only one
        // event per connection.
        val deviceCache = deviceCache ?: return
        val wifiNetworkData = wifiNetworkManager.getWifiNetworkData()
        val cloudEvent =
            CloudEventFactory(
                deviceCache = deviceCache,
                installationId = installationId,
                gatewaySystemData = gatewaySystemData,
                customEventDataProvider = customEventDataProvider,
                base64 = base64
            )
                .createScannerDisconnectedEvent(
                    disconnectReason = disconnectReason,
                    wifiNetworkData = wifiNetworkData
                )

        cloudEventsPublisher.publishEvent(cloudEvent)
        // Clearing the cache makes createEventFactory return null, so later events are dropped
        // until the next successful connect.
        this.deviceCache = null
    }

    private fun updateBatteryLevel(batteryLevel: Int) {
        this.deviceCache?.signalStrength = batteryLevel.toFloat()
    }

    private fun publish(cloudEvent: CloudEvent) {
        cloudEventsPublisher.publishEvent(cloudEvent)
    }

    /**
     * Each publish helper builds a factory from the current cache. The factory may also return
     * null for an event, in which case nothing is sent.
     */
    private fun publishDisplayChanged(templateData: ScreenTemplateData) {
        createEventFactory()?.let { factory ->
            factory
                .createDisplayChangedEvent(templateData)
                ?.let { publish(it) }
        }
    }

    private fun publishTelemetry(metric: Metric) {
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createTelemetryEvent(metric, wifiNetworkManager.getWifiNetworkData())
                ?.let { publish(it) }
        }
    }

    private fun publishWorkerFeedback(sequenceIndex: Int) {
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createWorkerFeedbackSignaledEvent(sequenceIndex)
                ?.let { publish(it) }
        }
    }

    /**
     * Builds the factory directly instead of through createEventFactory, so a free fall is
     * published even when deviceCache is null.
     */
    private fun publishFreeFall() {
        CloudEventFactory(
            deviceCache = deviceCache,
            installationId = installationId,
            gatewaySystemData = gatewaySystemData,
            customEventDataProvider = customEventDataProvider,
            base64 = base64
        )
            .createFreeFallEvent()
            .run(cloudEventsPublisher::publishEvent)
    }

    /**
     * The profile is attached only when its markConfiguration is set. calculateNewSteps moves the
     * step baseline each time a scan event is built.
     */
    private fun publishScanEvent(scanParams: CloudScanEventParams) {
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createScanEvent(
                    scannedBarcodeEventData = scanParams.scanData,
                    profile = scanParams.profile.takeIf { it.markConfiguration != null },
                    stepCountAtScan = calculateNewSteps(),
                    rssiOnAndroid = scanParams.rssiOnAndroid,
                    wifiNetworkData = wifiNetworkManager.getWifiNetworkData()
                )
                ?.let { publish(it) }
        }
    }

    private fun publishScannerConnected(
        deviceSearchDuration: Long?,
        rssiOnAndroid: Int?,
        wifiNetworkData: WifiNetworkData
    ) {
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createScannerConnectedEvent(deviceSearchDuration, rssiOnAndroid, wifiNetworkData)
                ?.let { publish(it) }
        }
    }

    /**
     * Example: a latest total of 120 and a baseline of 100 give 20 new steps, and the baseline
     * becomes 120. With no reading yet (-1 minus 0) or a total below the baseline, the result is
     * null.
     */
    private fun calculateNewSteps(): Int? {
        val mostRecent = mostRecentStepCount
        val lastRelevant = lastRelevantStepCount
        val newStepsToAppendToEvent = mostRecent - lastRelevant
        Timber.d(
            "Calculating steps (mostRecentStepCount=$mostRecent," +
                " lastRelevantStepCount=$lastRelevant, newSteps=$newStepsToAppendToEvent)"
        )
        resetStepCount()
        return if (newStepsToAppendToEvent >= 0) newStepsToAppendToEvent else null
    }

    private fun resetStepCount() {
        // A -1 "no reading" value is never stored as the baseline. It falls back to 0 instead.
        lastRelevantStepCount = mostRecentStepCount.takeIf { it >= 0 } ?: 0
        Timber.d("Last relevant step count reset to $lastRelevantStepCount")
    }

    override fun uploadPhotoReport(report: PhotoReportData) {
        Timber.tag("PGPHOTOREPORT").i("Report ${report.id} create")
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createPhotoReportEvent(
                    reportId = report.id!!,
                    title = report.title,
                    description = report.description,
                    summary = report.summary
                )
                ?.let { publish(it) }
        }
    }

    /**
     * The return inside the argument list makes the whole function return null when serialNumber
     * is null, so a cache never exists without a serial number.
     */
    private fun DeviceInfo.toDeviceCache(connectionSessionId: String?): DeviceCache? {
        return DeviceCache(
            serialNumber = serialNumber ?: return null,
            firmwareRevision = firmwareRevision,
            modelNumber = modelNumber,
            manufacturer = manufacturer,
            connectionSessionId = connectionSessionId
        )
    }

    /**
     * Decodes the event's base64 attachment and cuts the raw bytes into chunkCount pieces. Every
     * piece becomes its own event carrying the full image size, its own chunk size and its index.
     */
    private fun splitAttachment(
        event: PhotoAttachmentCloudEvent,
        eventFactory: CloudEventFactory,
        chunkCount: Int
    ): List<PhotoAttachmentCloudEvent> {
        val rawImageBytes = base64.decode(event.attachmentBinaryBase64)
        val totalSize = rawImageBytes.size
        return rawImageBytes.chunk(chunkCount)
            .mapIndexed { index, chunk ->
                eventFactory.createPhotoAttachmentEvent(
                    reportId = event.reportId,
                    sortOrder = event.sortOrder,
                    deviceSerialNumber = event.thingName,
                    imageSize = totalSize,
                    chunkSize = chunk.size,
                    chunkIndex = index,
                    data = chunk
                )
            }
    }

    /**
     * Measures the UTF-8 byte length of the JSON form, so base64 expansion and the other event
     * fields count toward the limit.
     */
    private fun eventSizeBytes(cloudEvent: PhotoAttachmentCloudEvent): Int =
        jsonFormatter.toJson(cloudEvent).toByteArray(Charsets.UTF_8).size

    private fun maxEventSize(events: List<PhotoAttachmentCloudEvent>): Int = events.maxOf(::eventSizeBytes)

    /**
     * Example: the default 0.75 share gives a limit of 131072 × 0.75 = 98304 bytes. A 150000-byte
     * event is split into 2 chunks, then 3 and so on, until the largest serialized chunk fits.
     * Each attempt re-splits the original event.
     */
    private fun splitToFitLimit(event: PhotoAttachmentCloudEvent, maxPacketLimit: Float = 0.75f): List<PhotoAttachmentCloudEvent> {
        // Returns an empty list, so nothing is sent, when no device is cached.
        val eventFactory = createEventFactory() ?: return emptyList()
        // Allowed share of a 128 KiB packet
        val limitBytes = 131072 * maxPacketLimit

        // Start with 1 chunk
        val chunks = mutableListOf(event)
        var chunkCount = 1

        while (maxEventSize(chunks) > limitBytes) {
            chunkCount += 1
            chunks.clear()
            chunks.addAll(splitAttachment(event, eventFactory, chunkCount))
        }
        chunks.forEachIndexed { index, chunk ->
            Timber.tag("PGPHOTOREPORT").i("Report ${event.reportId} attachment chunk ${index + 1}/${chunks.size}")
        }
        return chunks
    }

    /**
     * Builds one event carrying the whole image as chunk 0 of itself. splitToFitLimit then
     * re-splits it if its JSON exceeds the packet limit.
     */
    override fun uploadPhotoChunk(incidentId: String, imageData: ByteArray, sortOrder: Int) {
        // Without a cached device, the photo is discarded and nothing is queued for later.
        val eventFactory = createEventFactory() ?: return

        val attachmentEvent =
            eventFactory.createPhotoAttachmentEvent(
                reportId = incidentId,
                sortOrder = sortOrder,
                deviceSerialNumber = deviceCache?.serialNumber.orEmpty(),
                imageSize = imageData.size,
                chunkSize = imageData.size,
                chunkIndex = 0,
                data = imageData
            )

        sendAttachments(splitToFitLimit(attachmentEvent))
    }

    /**
     * Chunks are published in index order, one publish call each.
     */
    private fun sendAttachments(cloudEvents: List<PhotoAttachmentCloudEvent>) {
        cloudEvents.forEach(::publish)
    }

    override fun deletePhotoReport(locationId: String) {
        createEventFactory()?.let { eventFactory ->
            eventFactory
                .createInsightActionEvent(locationId)
                ?.let { publish(it) }
        }
    }

    /**
     * Pairs a scan with the profile current at scan time and the phone-side RSSI, which is null
     * when the read failed.
     */
    data class CloudScanEventParams(
        val scanData: ScannedBarcodeEventData,
        val profile: Profile,
        val rssiOnAndroid: Int?
    )

    /**
     * The cached identity of the connected device. It is created on Connected and cleared on
     * disconnect.
     */
    data class DeviceCache(
        val serialNumber: String,
        val firmwareRevision: String?,
        val modelNumber: String?,
        val manufacturer: String?,
        val connectionSessionId: String?
    ) {
        /**
         * Declared in the class body, so it is left out of the data class's equals, hashCode,
         * toString and copy.
         */
        var signalStrength: Float? = null
    }

    /**
     * Disposes every subscription added in init and the per-connect RSSI reads. Streams do not
     * restart after this.
     */
    override fun die() {
        disposables.dispose()
    }
}
