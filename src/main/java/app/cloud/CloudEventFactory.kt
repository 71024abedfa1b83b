/*
 * Turns device, scan, display, charging, photo and gateway data into typed cloud event objects,
 * without sending anything. Every public method builds its event around the result of
 * buildCommonData. That result mixes cached device details, the gateway's installation id and
 * system data, custom tags read at call time, and a creation timestamp. The timestamp is fixed
 * when the factory is constructed. Private extension functions convert the display model enums and
 * fields into their cloud counterparts.
 */
package app.cloud

import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.display.RefreshType
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateField
import de.valtalor.core.model.display.ScreenTemplateStructure
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.cloud.model.ActionReason
import de.valtalor.core.services.cloud.model.ActionType
import de.valtalor.core.services.cloud.model.ChargingNotificationCloudEvent
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesCloudEvent
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesData
import de.valtalor.core.services.cloud.model.CloudEventCommonData
import de.valtalor.core.services.cloud.model.DisconnectReason
import de.valtalor.core.services.cloud.model.DisplayChangedCloudEvent
import de.valtalor.core.services.cloud.model.DisplayField
import de.valtalor.core.services.cloud.model.DisplayRefreshType
import de.valtalor.core.services.cloud.model.DisplayTemplateId
import de.valtalor.core.services.cloud.model.FreeFallCloudEvent
import de.valtalor.core.services.cloud.model.GatewaySystemData
import de.valtalor.core.services.cloud.model.InsightActionCloudEvent
import de.valtalor.core.services.cloud.model.IntroductionCloudEvent
import de.valtalor.core.services.cloud.model.Metric
import de.valtalor.core.services.cloud.model.MovePayload
import de.valtalor.core.services.cloud.model.PhotoAttachmentCloudEvent
import de.valtalor.core.services.cloud.model.PhotoReportCloudEvent
import de.valtalor.core.services.cloud.model.ScanCloudEvent
import de.valtalor.core.services.cloud.model.ScannerConnectedCloudEvent
import de.valtalor.core.services.cloud.model.ScannerDisconnectedCloudEvent
import de.valtalor.core.services.cloud.model.TelemetryCloudEvent
import de.valtalor.core.services.cloud.model.WifiNetworkData
import de.valtalor.core.services.cloud.model.WorkerFeedbackActionId
import de.valtalor.core.services.cloud.model.WorkerFeedbackSignaledCloudEvent

import app.filedata.Codec

/**
 * Builds cloud events, filling in the common data (device, gateway and custom tags) shared by all of them.
 */
internal class CloudEventFactory(
    private val deviceCache: DeviceCloudService.DeviceCache?,
    private val installationId: String?,
    private val gatewaySystemData: GatewaySystemData = GatewaySystemData(),
    private val timestamp: Long = System.currentTimeMillis(),
    private val customEventDataProvider: CustomTagStore,
    private val base64: Codec
) {

    /**
     * Explicit arguments win over the cache. A non-null deviceSerial replaces the cached serial,
     * and a non-null temperature argument fills deviceBattery in place of the cached
     * signalStrength. With no cache, every device field is null unless given here. timeCreated is
     * the constructor's timestamp, so all events from one factory share it. customTags is read
     * anew on each call.
     */
    private fun buildCommonData(
        deviceSerial: String? = null,
        temperature: Float? = null
    ): CloudEventCommonData =
        CloudEventCommonData(
            timeCreated = timestamp,
            deviceSerial = deviceSerial ?: deviceCache?.serialNumber,
            deviceModel = deviceCache?.modelNumber,
            deviceFirmware = deviceCache?.firmwareRevision,
            deviceManufacturer = deviceCache?.manufacturer,
            deviceBattery = temperature ?: deviceCache?.signalStrength,
            sessionId = deviceCache?.connectionSessionId,
            gatewayPhysicalId = this.installationId,
            gatewayModel = gatewaySystemData.model,
            gatewayManufacturer = gatewaySystemData.manufacturer,
            gatewayFirmware = gatewaySystemData.firmware,
            gatewayOsVersion = gatewaySystemData.osVersion,
            customTags = customEventDataProvider.getCustomTags()
        )

    /**
     * Null header and headerRight become empty strings, while text is copied as is.
     */
    private fun ScreenTemplateField.toDisplayField() = DisplayField(
        id = id,
        header = header.orEmpty(),
        text = text,
        headerRight = headerRight.orEmpty()
    )

    private fun RefreshType.toDisplayRefreshType(): DisplayRefreshType =
        when (this) {
            RefreshType.DEFAULT -> DisplayRefreshType.DEFAULT
            RefreshType.FULL_REFRESH -> DisplayRefreshType.FULL_REFRESH
            RefreshType.PARTIAL_REFRESH -> DisplayRefreshType.PARTIAL_REFRESH
        }

    private fun ScreenTemplateStructure.toDisplayTemplateId(): DisplayTemplateId =
        when (this) {
            ScreenTemplateStructure.ONE_FIELD -> DisplayTemplateId.PG1
            ScreenTemplateStructure.ONE_FIELD_NO_HEADER -> DisplayTemplateId.PG1A
            ScreenTemplateStructure.TWO_LINES -> DisplayTemplateId.PG2
            ScreenTemplateStructure.TWO_LINES_NO_HEADER -> DisplayTemplateId.PG2A
            ScreenTemplateStructure.THREE_LINES -> DisplayTemplateId.PG3
            ScreenTemplateStructure.CORRECT_1 -> DisplayTemplateId.PG1C
            ScreenTemplateStructure.CORRECT_2 -> DisplayTemplateId.PG2C
            ScreenTemplateStructure.ERROR_1 -> DisplayTemplateId.PG1E
            ScreenTemplateStructure.ERROR_2 -> DisplayTemplateId.PG2E
            ScreenTemplateStructure.INFO_1 -> DisplayTemplateId.PG1I
            ScreenTemplateStructure.INFO_2 -> DisplayTemplateId.PG2I
        }

    /**
     * first throws NoSuchElementException when no WorkerFeedbackActionId has this
     * feedbackActionId. An unknown id therefore fails event creation instead of yielding a
     * default.
     */
    private fun findWorkerFeedbackAction(feedbackActionId: Int) = WorkerFeedbackActionId.values()
        .first { it.feedbackActionId == feedbackActionId }

    fun createChargingNotification(
        deviceSerial: String,
        chargingTimeSeriesData: ChargingTimeSeriesData
    ): ChargingNotificationCloudEvent {
        val chargingState = chargingTimeSeriesData.chargingState
        val deviceTemperature = chargingTimeSeriesData.deviceTemperature
        // The battery value is converted to Float and passed through the temperature parameter, so
        // it lands in the common data's deviceBattery. deviceTemperature goes into the event body
        // instead.
        val commonData = buildCommonData(
            deviceSerial = deviceSerial,
            temperature = chargingTimeSeriesData.deviceBattery.toFloat()
        )

        return ChargingNotificationCloudEvent(
            cbCloudEventCommonData = commonData,
            chargingState = chargingState,
            deviceTemperature = deviceTemperature
        )
    }

    fun createChargingTimeSeries(
        deviceSerial: String,
        chargingTimeSeriesDataList: List<ChargingTimeSeriesData>
    ): ChargingTimeSeriesCloudEvent {
        // Only the serial is overridden, so deviceBattery falls back to the cached signalStrength.
        // The list is passed on as given, whether empty or not.
        val commonData = buildCommonData(
            deviceSerial = deviceSerial
        )

        return ChargingTimeSeriesCloudEvent(
            cbCloudEventCommonData = commonData,
            chargingTimeSeriesData = chargingTimeSeriesDataList
        )
    }

    /**
     * Fields keep their order from screenTemplateData, and the validity duration is copied without
     * checks.
     */
    fun createDisplayChangedEvent(screenTemplateData: ScreenTemplateData): DisplayChangedCloudEvent =
        DisplayChangedCloudEvent(
            dcCloudEventCommonData = buildCommonData(),
            timeValidityDurationInMs = screenTemplateData.durationMs,
            displayTemplateId = screenTemplateData.templateStructure.toDisplayTemplateId(),
            displayRefreshType = screenTemplateData.refreshType.toDisplayRefreshType(),
            displayFields = screenTemplateData.fields.map { it.toDisplayField() }
        )

    fun createFreeFallEvent(): FreeFallCloudEvent =
        FreeFallCloudEvent(buildCommonData())

    fun createInsightActionEvent(
        locationId: String,
        actionReason: ActionReason = ActionReason.SCANNED_BARCODE
    ): InsightActionCloudEvent {
        // actionType is always MOVE_GATEWAY, and the location id becomes the move payload's value.
        // The reason defaults to SCANNED_BARCODE when the caller gives none.
        return InsightActionCloudEvent(
            iaCloudEventCommonData = buildCommonData(),
            actionType = ActionType.MOVE_GATEWAY,
            actionPayload = MovePayload(
                value = locationId
            ),
            actionReason = actionReason
        )
    }

    /**
     * chunkIndex is stored unchanged as attachmentChunkOffset. With chunkSize 1024 and chunkIndex
     * 2, the event carries 2 in that field.
     */
    fun createPhotoAttachmentEvent(
        reportId: String,
        sortOrder: Int,
        deviceSerialNumber: String,
        imageSize: Int,
        chunkSize: Int,
        chunkIndex: Int,
        data: ByteArray
    ): PhotoAttachmentCloudEvent {
        // Only the binary is encoded here. imageSize is sent as the caller gives it and is not
        // checked against the binary's length.
        val blobData = base64.encode(data)

        // deviceSerialNumber goes into the event's own thingName. The common data still uses the cached
        // serial.
        return PhotoAttachmentCloudEvent(
            iaCloudEventCommonData = buildCommonData(),
            reportId = reportId,
            sortOrder = sortOrder,
            thingName = deviceSerialNumber,
            attachmentTotalBytesLength = imageSize,
            attachmentChunkBytesLength = chunkSize,
            attachmentChunkOffset = chunkIndex,
            attachmentBinaryBase64 = blobData
        )
    }

    /**
     * reportId becomes the event's id. Null description and summary are passed through as null.
     */
    fun createPhotoReportEvent(
        reportId: String,
        title: String,
        description: String?,
        summary: String?
    ): PhotoReportCloudEvent =
        PhotoReportCloudEvent(
            iCloudEventCommonData = buildCommonData(),
            id = reportId,
            title = title,
            description = description,
            summary = summary
        )

    fun createScanEvent(
        scannedBarcodeEventData: ScannedBarcodeEventData,
        profile: Profile?,
        stepCountAtScan: Int?,
        rssiOnAndroid: Int?,
        wifiNetworkData: WifiNetworkData
    ): ScanCloudEvent {
        val commonData = buildCommonData()

        // Without a profile, all four configuration fields are null. metrics is null when
        // bceOnTime is null, and otherwise a one-element list built by Metric.fromBceDuration. Two
        // step counts travel side by side: the worker count from the scan data and stepCountAtScan
        // from the caller.
        return ScanCloudEvent(
            scCloudEventCommonData = commonData,
            scanCode = scannedBarcodeEventData.barcodeContentRaw,
            scanMode = scannedBarcodeEventData.scanMode,
            scanSessionId = scannedBarcodeEventData.scanSessionId,
            scanDuration = scannedBarcodeEventData.scanDuration,
            scanDecodeSymbology = scannedBarcodeEventData.barcodeSymbology.insightLabel,
            deviceTemperature = scannedBarcodeEventData.temperature,
            configurationId = profile?.configurationId,
            configurationTag = profile?.configurationTag,
            configurationProfileId = profile?.profileId,
            configurationProfileRevision = profile?.revision,
            metricsWorkerSteps = scannedBarcodeEventData.workerStepCount,
            metricsWorkerStepsConnectivityDevice = stepCountAtScan,
            metrics = scannedBarcodeEventData.bceOnTime?.let { listOf(Metric.fromBceDuration(it)) },
            rssiMeasuredOnAndroid = rssiOnAndroid,
            rssiMeasuredOnScanner = scannedBarcodeEventData.scannerRssi,
            wifiNetworkData = wifiNetworkData
        )
    }

    /**
     * connectedAt is sent as searchDurationInMs and batteryLevel as rssiMeasuredOnAndroid. Nulls
     * are passed through unchanged.
     */
    fun createScannerConnectedEvent(
        connectedAt: Long?,
        batteryLevel: Int?,
        wifiNetworkData: WifiNetworkData
    ): ScannerConnectedCloudEvent =
        ScannerConnectedCloudEvent(
            scCloudEventCommonData = buildCommonData(),
            searchDurationInMs = connectedAt,
            rssiMeasuredOnAndroid = batteryLevel,
            wifiNetworkData = wifiNetworkData
        )

    /**
     * Only the reason and the network data are added to the common data.
     */
    fun createScannerDisconnectedEvent(
        disconnectReason: DisconnectReason,
        wifiNetworkData: WifiNetworkData
    ): ScannerDisconnectedCloudEvent =
        ScannerDisconnectedCloudEvent(
            sdCloudEventCommonData = buildCommonData(),
            disconnectReason = disconnectReason,
            wifiNetworkData = wifiNetworkData
        )

    /**
     * The single metric is wrapped in a one-element list.
     */
    fun createTelemetryEvent(
        metric: Metric,
        wifiNetworkData: WifiNetworkData
    ): TelemetryCloudEvent =
        TelemetryCloudEvent(
            tmCloudEventCommonData = buildCommonData(),
            metrics = listOf(metric),
            wifiNetworkData = wifiNetworkData
        )

    /**
     * Fails with the exception from findWorkerFeedbackAction when the id has no matching action.
     */
    fun createWorkerFeedbackSignaledEvent(feedbackActionId: Int): WorkerFeedbackSignaledCloudEvent =
        WorkerFeedbackSignaledCloudEvent(
            wfCloudEventCommonData = buildCommonData(),
            workerFeedbackActionId = findWorkerFeedbackAction(feedbackActionId)
        )

    /**
     * Carries only the common data and the Wi-Fi network data.
     */
    fun createIntroduction(wifiNetworkData: WifiNetworkData): IntroductionCloudEvent =
        IntroductionCloudEvent(
            iCloudEventCommonData = buildCommonData(),
            wifiNetworkData = wifiNetworkData
        )
}
