/*
 * Exercises each scanner feature through the DeviceApi returned by pairing with a ScannerStandIn.
 * Tests check both what the app receives and what the scanner object recorded. Each test pairs a
 * scanner declaring a chosen set of Capability values and subscribes to the device streams it
 * needs. It then drives the scanner through its features object or calls DeviceApi commands.
 * Results arrive on Rx threads, so tests poll with idleUntil, use ended to see whether a command's
 * observer has finished, and call settle before asserting that nothing more arrived.
 */
package app.feature

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.device.message.Request
import app.device2.DeviceApi
import app.device2.MarkConfig
import app.device4.ServiceBinder
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.BceTelemetryEvents
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.DeviceRequestEvent
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.ImuDetectedEvent
import de.valtalor.core.model.MarkLogSeverity
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.Symbology
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.configuration.ChangeableSymbology
import de.valtalor.core.model.configuration.ConfigurationPatchData
import de.valtalor.core.model.display.Orientation
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateField
import de.valtalor.core.model.display.ScreenTemplateStructure
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scannerstandin.ScannerFeatures
import scannerstandin.ScannerStandIn
import subscription.EventSource
import io.reactivex.rxjava3.observers.TestObserver
import java.io.File
import java.util.concurrent.TimeUnit
import java.time.Duration
import javax.imageio.ImageIO

/** The scanner's features through the DeviceApi the app's session hands out, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScannerFeaturesTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder

    @Before
    fun startService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        binder = Robolectric.buildService(ValtaLorService::class.java).create().get().binder
    }

    /** The app works on Rx threads: turn the main looper until [done] or 20 s have passed. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // The deadline is 20 s here. Each turn advances the looper 500 ms and sleeps 20 ms.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Waits at most 1 ms and returns true only if the observer has already received onComplete or
     * onError, so idleUntil can poll it.
     */
    private fun TestObserver<*>.ended() = await(1, TimeUnit.MILLISECONDS)

    /**
     * Five turns of 200 ms looper time give late events about a second to show up. This way a
     * check that nothing arrived does not pass just because delivery was slow.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }

    private fun pair(scanner: ScannerStandIn): DeviceApi {
        scanner.advertise()
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        assertTrue(idleUntil { parameters.values().isNotEmpty() })
        val statuses = binder.networkStore.observeConnectionStatus().test()
        binder.networkStore.startPairing(parameters.values().single().bleScanParameters)
        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
        // The device comes from the last Connected status, the one idleUntil waited for.
        return (statuses.values().last() as BluetoothConnectionStatus.Connected).device
    }

    @Test
    fun barcodesArriveWithTheirSymbologyAndMulticodesWithEach() {
        val scanner = ScannerStandIn("MARK3-10001", setOf(Capability.BarcodeV1))
        val device = pair(scanner)
        val barcodes = device.barcodeEvents.test()
        val multicodes = device.multicodeEvents.test()

        // 11 is a raw symbology code, expected back as Symbology(11). The multicode arrives as one
        // event, each code keeping its own symbology.
        scanner.features.scan("4006381333931", 11)
        scanner.features.scanMulticode("A-1" to 3, "B-2" to 28)

        assertTrue(idleUntil { barcodes.values().isNotEmpty() && multicodes.values().isNotEmpty() })
        assertEquals("4006381333931", barcodes.values().single().barcodeContent)
        assertEquals(Symbology(11), barcodes.values().single().barcodeSymbology)
        assertEquals(listOf("A-1" to Symbology(3), "B-2" to Symbology(28)), multicodes.values().single().barcodes)
    }

    @Test
    fun aLegacyScannerSendsBarcodeBatteryAndDeviceInformationOverPlainGatt() {
        // With no capabilities and legacy = true, the scanner uses plain GATT. Barcode, battery
        // and device info must still arrive.
        val scanner = ScannerStandIn("MARK3-10002", emptySet(), legacy = true)
        val device = pair(scanner)
        val barcodes = device.barcodeEvents.test()
        val levels = device.batteryLevelEvents.test()

        scanner.features.scan("LEGACY-42", 8)
        scanner.features.battery(55)

        assertTrue(idleUntil { barcodes.values().isNotEmpty() && levels.values().any { it.batteryLevel == 55 } })
        assertEquals("LEGACY-42", barcodes.values().single().barcodeContent)
        // The raw code 8 is compared as a Symbology built from a Byte.
        assertEquals(Symbology(8.toByte()), barcodes.values().single().barcodeSymbology)
        // The level read at connection comes first.
        assertEquals(listOf(87, 55), levels.values().map { it.batteryLevel })
        val info = device.deviceInfo.test()
        assertTrue(idleUntil { info.values().isNotEmpty() })
        // Serial number, manufacturer and firmware must match the scanner's own values.
        assertEquals(scanner.serialNumber, info.values().single().serialNumber)
        assertEquals(scanner.manufacturer, info.values().single().manufacturerName)
        assertEquals(scanner.firmwareRevision, info.values().single().firmwareRevision)
    }

    @Test
    fun batteryAndDeviceInformationAreReadOverTheWearableApi() {
        // The scanner declares only battery and device info capabilities, so these values come
        // over the wearable API.
        val scanner = ScannerStandIn("MARK3-10003", setOf(Capability.BatteryStateV1, Capability.DeviceInfoV1))
        val device = pair(scanner)
        val levels = device.batteryLevelEvents.test()
        val info = device.deviceInfo.test()

        scanner.features.battery(42)

        assertTrue(idleUntil { levels.values().isNotEmpty() && info.values().isNotEmpty() })
        assertEquals(42, levels.values().single().batteryLevel)
        // The info must come from a GET_DEVICE_INFO request the app sent. The scanner's name is
        // reported as its model number.
        assertTrue(scanner.requests.any { it.operationCase == Request.OperationCase.GET_DEVICE_INFO })
        with(info.values().single()) {
            assertEquals(scanner.serialNumber, serialNumber)
            assertEquals(scanner.name, modelNumber)
            assertEquals(scanner.hardwareRevision, hardwareRevision)
            // pnpId is compared as lists, because arrays are compared by reference.
            assertEquals(scanner.pnpId.toList(), pnpIdEntry!!.bytes.toList())
        }
    }

    @Test
    fun aGestureArrivesAndABlockedTriggerStaysSilentUntilUnblocked() {
        val scanner = ScannerStandIn("MARK3-10004", setOf(Capability.ButtonV1, Capability.ButtonTriggerV1))
        val device = pair(scanner)
        val gestures = device.triggerEvents.test()
        val unblocked = device.triggerStream.test()
        // Raw gesture codes for press: 3 is a double click, 1 a long press, and 2 a single click.
        val double = 3
        val longPress = 1

        scanner.features.press(1, double)
        scanner.features.press(1, 2) // a single click is not a rule trigger
        assertTrue(idleUntil { gestures.values().isNotEmpty() })
        // settle lets the single click show up if it were delivered, before the check that only
        // the double click arrived.
        settle()
        assertEquals(listOf(PgTrigger(1, PgGesture.DOUBLE_CLICK)), gestures.values())

        val block = device.blockTriggers(PgCommand(BlockTriggersParams(
            block = listOf(PgTrigger(1, PgGesture.DOUBLE_CLICK)), blockAll = false,
            unblockBy = listOf(PgTrigger(1, PgGesture.LONG_PRESS)), timeout = 0))).test()
        // Later presses are made only after blockTriggers has completed.
        assertTrue(idleUntil { block.ended() })
        block.assertComplete()
        scanner.features.press(1, double)
        settle()
        // The blocked double click adds no gesture, so the count stays at 1.
        assertEquals(1, gestures.values().size)

        scanner.features.press(1, longPress)
        // The long press named in unblockBy comes out on triggerStream.
        assertTrue(idleUntil { unblocked.values().isNotEmpty() })
        assertEquals(PgTrigger(1, PgGesture.LONG_PRESS), unblocked.values().single())
        scanner.features.press(1, double)
        // After unblocking, a double click goes through again, making two gestures.
        assertTrue(idleUntil { gestures.values().size == 2 })
    }

    @Test
    fun feedbackSequencesAndTheDefaultFeedbackModeReachTheScanner() {
        val scanner = ScannerStandIn("MARK3-10005", setOf(Capability.FeedbackV1))
        val device = pair(scanner)
        val requests = device.deviceRequestEvents.test()

        val played = device.playFeedbackSequence(PgCommand(1), true).test()
        val mode = device.sendCommand(PgCommand(MarkConfig(defaultScanAckEnabled = false))).test()
        // Sequence 9 has no feedback defined and must fail with the message checked below.
        val unknown = device.playFeedbackSequence(PgCommand(9), true).test()
        // A session feedback without a wire value of its own goes out as INVALID.
        val invalidSessionFeedback = device.sendLightCommand(PgCommand(AckState.INVALID)).test()

        // mode is waited on for a value, while the other commands are waited on for termination.
        assertTrue(idleUntil { played.ended() && mode.values().isNotEmpty() && invalidSessionFeedback.ended() })
        invalidSessionFeedback.assertComplete()
        unknown.assertError { it.message == "No FeedbackSequence(Tape) for sequenceId: 9" }
        // Sequence 1 is the green one: LED, buzzer and motor on at once, a stop after 100 ms.
        val steps = scanner.features.sequencesPlayed.single()
        assertEquals(ScannerFeatures.FeedbackStep(0, "led", true, Triple(0, 255, 0)), steps.first())
        assertEquals(setOf("led", "buzzer", "vibration"), steps.filter { it.on }.map { it.part }.toSet())
        assertEquals(ScannerFeatures.FeedbackStep(100, "stop", false, null), steps.last())
        // Only sequence 1 raises a PlayWorkerFeedback request event; the failed sequence 9 adds
        // none.
        assertEquals(listOf(DeviceRequestEvent.PlayWorkerFeedback(1)), requests.values())
        // SCAN_ACK (1) -> DISABLED (0)
        assertEquals(mapOf(1 to 0), scanner.features.defaultFeedbackModes)
    }

    @Test
    fun aScreenTemplateIsShownAsSentAndTheOrientationIsSet() {
        val scanner = ScannerStandIn("MARK3-10006", setOf(Capability.DisplayV1))
        val device = pair(scanner)
        val screen = ScreenTemplateData(ScreenTemplateStructure.INFO_2, listOf(
            ScreenTemplateField(1, "Aisle", "ABCDEFGHIJKL"),
            ScreenTemplateField(2, "Bin", "B-17", "left")), durationMs = 3000)

        val shown = device.showScreenTemplate(PgCommand(screen)).test()
        val turned = device.sendOrientation(PgCommand(Orientation.WEST)).test()

        assertTrue(idleUntil { shown.ended() && turned.ended() })
        // kept holds what the scanner received, with fields keyed by index. The 12-character
        // header "ABCDEFGHIJKL" is expected as its first 8 characters plus "...", with an empty
        // third part since none was given.
        val kept = scanner.features.screen!!
        // INFO_2 is expected on the scanner as template id "PG2I", with the 3000 ms duration
        // passed through.
        assertEquals("PG2I", kept.templateId)
        assertEquals(3000, kept.durationMs)
        // The INFO_2 header field is cut to fit.
        assertEquals(ScannerFeatures.ScreenField("Aisle", "ABCDEFGH...", ""), kept.fields[1])
        // The second field keeps its value and its "left" part unchanged.
        assertEquals(ScannerFeatures.ScreenField("Bin", "B-17", "left"), kept.fields[2])
        // Orientation.WEST is expected to arrive as 3.
        assertEquals(3, scanner.features.orientation)
    }

    @Test
    fun anImageArrivesWholeFromItsChunks() {
        val scanner = ScannerStandIn("MARK3-10007", setOf(Capability.ImageCaptureV2))
        val device = pair(scanner)

        val image = device.sendImage(PgCommand(ImageConfig(80, ImageResolution.RESOLUTION_640_480, 2000))).test()

        assertTrue(idleUntil { image.ended() })
        image.assertNoErrors()
        // imagesProduced records each image's width, height and chunk count. More than one chunk,
        // with every chunk sent, means the app had to join them.
        val (width, height, chunks) = scanner.features.imagesProduced.single()
        assertTrue(chunks > 1)
        assertEquals(chunks, scanner.features.chunksSent)
        val picture = image.values().single()
        assertEquals(640 to 480, picture.width to picture.height)
        // Decoding with ImageIO proves the chunks were joined into a readable image of the size
        // the scanner produced.
        val decoded = ImageIO.read(picture.bytes.newInput())
        assertEquals(width to height, decoded.width to decoded.height)
    }

    @Test
    fun aSingleImageArrivesAtTheResolutionAskedFor() {
        val scanner = ScannerStandIn("MARK3-10008", setOf(Capability.ImageCaptureV1))
        val device = pair(scanner)

        val image = device.sendImage(PgCommand(ImageConfig(60, ImageResolution.RESOLUTION_320_240, 1000))).test()

        assertTrue(idleUntil { image.ended() })
        image.assertNoErrors()
        val decoded = ImageIO.read(image.values().single().bytes.newInput())
        assertEquals(320 to 240, decoded.width to decoded.height)
        // With ImageCaptureV1 the scanner records 0 chunks, and the image still decodes at 320 by
        // 240.
        assertEquals(0, scanner.features.imagesProduced.single().third)
    }

    @Test
    fun theDeviceConfigurationAndTheTemporaryConfigurationAreApplied() {
        val scanner = ScannerStandIn("MARK3-10009", setOf(Capability.DeviceConfigV1, Capability.RadioBluetoothV1))
        val device = pair(scanner)
        // The session asks for the reconnection protocol v1 as temporary configuration.
        assertEquals(1, scanner.features.reconnectionProtocol)
        val configuration = ConfigurationPatchData(
            mapOf(ChangeableSymbology.QR_CODE to false, ChangeableSymbology.CODE_128 to true)).convertToMarkConfiguration()

        val applied = device.sendMarkConfiguration(PgCommand(configuration)).test()

        assertTrue(idleUntil { applied.ended() })
        // The scanner must hold exactly the configuration sent, and it must not be empty on the
        // wire.
        assertEquals(configuration.configuration, scanner.features.deviceConfig)
        assertTrue(scanner.features.deviceConfig!!.toByteArray().isNotEmpty())
    }

    @Test
    fun telemetryAndLogsArriveOnTheirStreamsAndErrorLogsAreKeptInAFile() {
        val scanner = ScannerStandIn("MARK3-10010", setOf(Capability.DeviceInfoV1, Capability.DeviceTelemetryBceV1,
            Capability.ImuEventDetectionV1, Capability.DeviceTelemetryLoggingV1, Capability.WorkerTelemetryBarcodeV1,
            Capability.McuTelemetryBarcodeV1, Capability.RadioBluetoothTelemetryV1))
        // Logged before the app connects: the app asks for the logs it has not seen yet.
        scanner.features.log(4, "Motor stalled\r\nat step 3")
        // A severity 3 entry logged alongside the severity 4 one.
        scanner.features.log(3, "Battery getting low")
        val device = pair(scanner)

        // The service keeps the scanner's error logs in a file named after its serial number.
        val file = File(app.getExternalFilesDir(null), "logs/scanner/${scanner.serialNumber}_0.log")
        assertTrue(idleUntil { file.exists() && file.readText().contains("Motor stalled") })
        // Only the first line of the two-line severity 4 entry is written, and the severity 3
        // entry is not written at all.
        assertFalse(file.readText().contains("at step 3"))
        assertFalse(file.readText().contains("Battery getting low"))
        assertTrue(scanner.requests.any { it.operationCase == Request.OperationCase.STREAM_LOGS })
        // The service's several readers of the device information share one request.
        assertEquals(1, scanner.requests.count { it.operationCase == Request.OperationCase.GET_DEVICE_INFO })

        val telemetry = device.telemetryEvents.test()
        val imu = device.imuEvents.test()
        val logs = device.markLogEvents.test()
        // connect, stopScan and reset are started together. The wait then needs all three to end
        // and both the IMU and BCE subscriptions to be in place.
        val sessions = listOf(device.connect().test(), device.stopScan().test(), device.reset().test())
        assertTrue(idleUntil { sessions.all { it.ended() } && EventSource.EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1 in scanner.subscribed &&
            EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1 in scanner.subscribed })
        // By then the remaining telemetry and logging sources must be subscribed as well.
        assertTrue(scanner.subscribed.containsAll(listOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_MCU_V1,
            EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_TELEMETRY_WORKER_V1, EventSource.EVENT_SOURCE_WEARABLEAPI_RADIO_BLUETOOTH_TELEMETRY_V1,
            EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1)))

        scanner.features.bceTelemetry(120, 85)
        scanner.features.freeFall()
        scanner.features.log(2, "Shift started")

        assertTrue(idleUntil { telemetry.values().isNotEmpty() && imu.values().isNotEmpty() &&
            logs.values().any { it.message == "Shift started" } })
        // The two BCE values arrive in order as one event.
        assertEquals(BceTelemetryEvents(listOf(120, 85)), telemetry.values().single())
        assertEquals(ImuDetectedEvent.FreeFall, imu.values().single())
        // A log of severity 2 must arrive as INFO.
        assertEquals(MarkLogSeverity.INFO, logs.values().last().severity)
    }
}
