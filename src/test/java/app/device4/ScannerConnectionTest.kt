/*
 * Exercises the app's Bluetooth pairing and scanner session against ScannerStandIn peripherals
 * inside Robolectric. Before each test, the service is created with the BLE feature, scan and
 * connect permissions and an enabled adapter. Tests then pair through the
 * BluetoothConnectionController from the service binder, record its connection status stream and
 * send commands to the paired device. The transport also works on Rx threads, so idleUntil turns
 * the looper and sleeps until a condition holds. Each scanner records the requests and
 * subscriptions it receives and can leave requests unanswered or drop its link.
 */
package app.device4

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.device.message.DeviceMessage2
import app.device.message.Request
import app.proto2.BatteryStatus
import app.device2.DeviceException
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.core.ble.transport.CommandQueue
import de.valtalor.core.model.ImageConfig
import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import de.valtalor.core.model.display.Orientation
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
import scannerstandin.ScannerStandIn
import subscription.EventSource
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScannerConnectionTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder
    /**
     * Read from the binder on each use; the cast expects networkStore to be a
     * BluetoothConnectionController.
     */
    private val controller get() = binder.networkStore as BluetoothConnectionController

    @Before
    fun startService() {
        // The feature, permissions, enabled adapter and empty restrictions are all set before the
        // service is created.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        binder = Robolectric.buildService(ValtaLorService::class.java).create().get().binder
    }

    /**
     * Advances the main looper's clock by the given number of seconds, three by default, and runs
     * every task that falls due.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The transport also works on Rx threads: turn the main looper until [done] or 15 s have passed. */
    private fun idleUntil(done: () -> Boolean) {
        // The wall-clock limit here is 60,000 ms. On timeout it neither fails nor throws, and it
        // always idles three more seconds at the end, so callers make their own assertions
        // afterward.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle(1)
            Thread.sleep(20)
        }
        idle()
    }

    private fun pair(name: String): BluetoothConnectionStatus.Connected {
        // The pairing settings come from the active profile, the name from the intent.
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", name)).test()
        // Parsing the intent emits the pairing parameters once; awaitCount waits for that emission
        // before single() reads it.
        parameters.awaitCount(1)
        // Subscribed before pairing starts so that no status is missed. The last recorded status
        // decides when pairing has finished.
        val statuses = controller.observeConnectionStatus().test()
        controller.startPairing(parameters.values().single().bleScanParameters)
        idleUntil { statuses.values().last() is BluetoothConnectionStatus.Connected }
        return statuses.values().last() as BluetoothConnectionStatus.Connected
    }

    @Test
    fun pairingFindsTheScannerAdvertisingThePairingNameAndNotAnotherOneNearby() {
        val other = ScannerStandIn("MARK3-OTHER", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:02")
        val wanted = ScannerStandIn("MARK3-PAIRME", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:01")
        other.advertise()
        wanted.advertise()

        val connected = pair("MARK3-PAIRME")

        assertEquals("MARK3-PAIRME", connected.device.address)
        assertTrue(wanted.isConnected)
        assertFalse(other.isConnected)
    }

    @Test
    fun proximityPairingTakesTheScannerCloseEnoughAndNotOneFartherAway() {
        // Against the rssiThreshold of -50, the scanner at -42 passes and the one at -75 does not.
        val far = ScannerStandIn("MARK3-11111", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:03").apply { rssi = -75 }
        val near = ScannerStandIn("MARK3-22222", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:04").apply { rssi = -42 }
        far.advertise(connectionType = 2)
        near.advertise(connectionType = 2)
        val statuses = controller.observeConnectionStatus().test()

        controller.startPairing(PairingParameters.BleScanParameters(advertisingName = null, rssiThreshold = -50))
        idleUntil { statuses.values().last() is BluetoothConnectionStatus.Connected }

        assertEquals("MARK3-22222", (statuses.values().last() as BluetoothConnectionStatus.Connected).device.address)
        assertFalse(far.isConnected)
    }

    @Test
    fun pairingEndsInAScanTimeoutWhenNoScannerAdvertisesTheName() {
        ScannerStandIn("MARK3-OTHER", setOf(Capability.BarcodeV1)).advertise()
        val statuses = controller.observeConnectionStatus().test()

        // A 1,000 ms scan finds no scanner named MARK3-NOBODY, so pairing ends in Disconnected
        // with reason SCAN_TIMEOUT.
        controller.startPairing(PairingParameters.BleScanParameters(scanDuration = 1_000L, advertisingName = "MARK3-NOBODY"))
        idleUntil { statuses.values().last() is BluetoothConnectionStatus.Disconnected }

        assertEquals(BluetoothConnectionStatus.Disconnected(BluetoothConnectionStatus.Disconnected.Reason.SCAN_TIMEOUT), statuses.values().last())
    }

    @Test
    fun sessionComesUpWithTheReportedCapabilitiesAndSubscribesToTheirEventSources() {
        val scanner = ScannerStandIn("MARK3-SESSION",
            setOf(Capability.BarcodeV1, Capability.BatteryStateV1, Capability.ButtonV1, Capability.DisplayV1))
        scanner.advertise()

        val device = pair("MARK3-SESSION").device

        // All capabilities are asked for, ten at a time.
        val asked = scanner.requests.filter { it.operationCase == Request.OperationCase.CAPABILITIES }
        // Expects exactly two requests, the first with 10 capabilities and the second with the
        // rest. With N capability values the sizes are 10 and N - 10.
        assertEquals(listOf(10, Capability.values().size - 10), asked.map { it.capabilities.capabilitiesList.size })
        // The display capability is reported but is not among the subscribed event sources.
        assertEquals(setOf(EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_V1, EventSource.EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1,
            EventSource.EVENT_SOURCE_WEARABLEAPI_BUTTON_V1), scanner.subscribed)
        // A display handler exists only for a reported display capability.
        assertTrue(device.hasDisplay())

        // Notifications of a subscribed source reach the session.
        val levels = device.batteryLevelEvents.test()
        // A battery notification with level 42 is expected once on the session's battery level
        // stream.
        scanner.notify(DeviceMessage2.newBuilder().setBatteryState(BatteryStatus.newBuilder().setLevel(42).build()).build())
        idleUntil { levels.values().isNotEmpty() }
        assertEquals(42, levels.values().single().batteryLevel)
    }

    @Test
    fun aScannerReportingEveryCapabilityComesUpThoughItsHandlersSubscribeMoreThanTheCommandQueueHolds() {
        val scanner = ScannerStandIn("MARK3-FULL", Capability.values().toSet())
        scanner.advertise()

        val device = pair("MARK3-FULL").device

        // Six subscriptions, with the capability, device information and reconnection requests: more
        // than the five-deep command queue holds at once.
        assertTrue(scanner.subscribed.toString(), scanner.subscribed.size >= 6)
        // The session still comes up with its display handler even though the subscriptions
        // overflowed the queue.
        assertTrue(device.hasDisplay())
    }

    @Test
    fun aRequestWithoutAnswerTimesOutAndTheNextOneGoesThrough() {
        val scanner = ScannerStandIn("MARK3-TIMEOUT", setOf(Capability.DisplayV1))
        scanner.advertise()
        val device = pair("MARK3-TIMEOUT").device
        var first = true
        // Only the first orientation request goes unanswered: first.also returns true and then
        // sets first to false, so every later request is answered.
        scanner.leaveUnanswered = { it.operationCase == Request.OperationCase.SET_DISPLAY_ORIENTATION && first.also { first = false } }

        val unanswered = device.sendOrientation(PgCommand(Orientation.EAST)).test()
        val next = device.sendOrientation(PgCommand(Orientation.WEST)).test()
        // One request is in flight; at most five wait behind it.
        val waiting = List(4) { device.sendOrientation(PgCommand(Orientation.NORTH)).test() }
        // With EAST in flight and WEST plus the four NORTH requests waiting, this sixth request is
        // refused at once with CommandQueueLimitReachedException.
        device.sendOrientation(PgCommand(Orientation.SOUTH)).test()
            .assertError(CommandQueue.CommandQueueLimitReachedException::class.java)
        idle()
        // Three seconds of looper time are less than the timeout, so the first request is still
        // pending.
        unanswered.assertNotComplete()
        // The app times a request out after ten seconds.
        idleUntil { next.await(10, TimeUnit.MILLISECONDS) }

        // The timed-out request fails with TimeoutException2, which frees the queue for WEST and
        // the four NORTH requests.
        unanswered.assertError(DeviceException.TimeoutException2::class.java)
        next.assertComplete()
        idleUntil { waiting.all { it.await(10, TimeUnit.MILLISECONDS) } }
        waiting.forEach { it.assertComplete() }
        // Six requests reach the scanner: EAST, WEST and the four NORTH. The refused SOUTH is
        // never sent.
        assertEquals(6, scanner.requests.count { it.operationCase == Request.OperationCase.SET_DISPLAY_ORIENTATION })
    }

    @Test
    fun aStreamedRequestWithoutAnswerTimesOutAndTheNextOneGoesThrough() {
        val scanner = ScannerStandIn("MARK3-STREAM", setOf(Capability.DisplayV1, Capability.ImageCaptureV2))
        scanner.advertise()
        val device = pair("MARK3-STREAM").device
        // Every image capture request is left unanswered, so only the timeout can end it.
        scanner.leaveUnanswered = { it.operationCase == Request.OperationCase.CAPTURE_IMAGE_V2 }

        val image = device.sendImage(PgCommand(ImageConfig(80, ImageResolution.RESOLUTION_640_480, 1000))).test()
        val next = device.sendOrientation(PgCommand(Orientation.WEST)).test()
        // The capture is timed out after its capture timeout plus ten seconds.
        idleUntil { next.await(10, TimeUnit.MILLISECONDS) }

        image.assertError(DeviceException.TimeoutException2::class.java)
        next.assertComplete()
    }

    @Test
    fun aDroppedLinkReconnectsAndTheSignalStrengthIsRead() {
        val scanner = ScannerStandIn("MARK3-AWAY", setOf(Capability.BarcodeV1))
        scanner.advertise()
        pair("MARK3-AWAY")
        val statuses = controller.observeConnectionStatus().test()

        // The scanner goes out of range and comes back, advertising for the reconnection.
        scanner.dropLink()
        scanner.advertise(connectionType = 1)
        // Waits for a Connected status flagged as a reconnection, not for just any Connected
        // status.
        idleUntil { (statuses.values().last() as? BluetoothConnectionStatus.Connected)?.reconnection == true }

        // Between the dropped link and the reconnection, the status stream passes through
        // DisconnectedAndSearching.
        assertTrue(BluetoothConnectionStatus.DisconnectedAndSearching in statuses.values())
        assertTrue((statuses.values().last() as BluetoothConnectionStatus.Connected).reconnection)
        assertTrue(scanner.isConnected)

        scanner.rssi = -47
        // readRssi reports the scanner's current value, which was set to -47 just before.
        val rssi = controller.readRssi().test()
        idleUntil { rssi.values().isNotEmpty() }
        rssi.assertValue(-47)

        // A user disconnect ends in Disconnected with reason USER and leaves the scanner
        // unconnected.
        controller.disconnect(BluetoothConnectionStatus.Disconnected.Reason.USER)
        idle()
        assertEquals(BluetoothConnectionStatus.Disconnected(BluetoothConnectionStatus.Disconnected.Reason.USER), statuses.values().last())
        assertFalse(scanner.isConnected)
    }
}
