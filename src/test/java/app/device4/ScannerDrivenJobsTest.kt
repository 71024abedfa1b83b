/*
 * Drives the service end to end through its binder under Robolectric. Scanner input comes either
 * from test broadcasts or from a paired ScannerStandIn fed hand-built protobuf notifications.
 * startService enables Bluetooth LE, grants the scan and connect permissions and sets empty app
 * restrictions before the service is created, so the binder exists before any test body runs. The
 * app works on Rx threads, so assertions poll through idleUntil instead of checking once. message
 * and barcode write the wire bytes by hand, so a test sets exactly the fields a scanner
 * notification carries, such as the step count a shift adds up.
 */
package app.device4

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import app.bluetooth.sha256HexAsBytes
import app.device.message.DeviceMessage2
import capability.Capability
import com.google.protobuf.CodedOutputStream
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.performance.WorkerPerformanceGoals
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.services.ValtaLorService
import de.valtalor.keyboard.companion.KeyboardAction
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scannerstandin.ScannerStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScannerDrivenJobsTest {

    /**
     * Read through the getter on each use, so it returns the application Robolectric set up for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder

    @Before
    fun startService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // The binder is read straight off the created service, without onBind. Every later call in
        // these tests goes through it.
        binder = Robolectric.buildService(ValtaLorService::class.java).create().get().binder
    }

    /** The app works on Rx threads: turn the main looper until [done] or 15 s have passed. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // This is a wall-clock deadline. Each turn advances the looper by 500 ms and sleeps 20 ms
        // of real time, so 15 s allows at most about 750 turns.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // done is checked once more after the loop, so a condition met on the last turn still
        // counts. False means the wait timed out, and the caller's assertTrue then fails.
        return done()
    }

    private fun pair(scanner: ScannerStandIn) {
        // The scanner must be advertising before the pairing parameters are parsed from its
        // advertising name.
        scanner.advertise()
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        assertTrue(idleUntil { parameters.values().isNotEmpty() })
        // Subscribed before startPairing, so no status emitted during pairing is missed.
        val statuses = binder.networkStore.observeConnectionStatus().test()
        binder.networkStore.startPairing(parameters.values().single().bleScanParameters)
        // Only the latest status matters: pairing is done once it is Connected.
        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
    }

    /** A protobuf message on the wire: each field a varint (Int) or length-delimited (ByteArray). */
    private fun message(vararg fields: Pair<Int, Any>): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        // Fields are written in the order given, tag first. For example, message(1 to 12) gives 08
        // 0C and message(2 to "A1".toByteArray()) gives 12 02 41 31. Values that are neither Int
        // nor ByteArray are skipped.
        for ((number, value) in fields) when (value) {
            is Int -> out.writeInt32(number, value)
            is ByteArray -> out.writeByteArray(number, value)
        }
        // CodedOutputStream buffers its output, so without flush the byte array could come out
        // incomplete.
        out.flush()
        return bytes.toByteArray()
    }

    /** The scanner's barcode notification: barcode (2) { value (2), metrics (3) { worker (2) { steps (1) { value, unit } } } }. */
    private fun barcode(value: ByteArray, steps: Int? = null): DeviceMessage2 {
        // With steps = 12 the innermost message is 08 0C 10 01, with the unit field fixed at 1.
        // With steps null no metrics field is written at all.
        val metrics = steps?.let { message(2 to message(1 to message(1 to it, 2 to 1))) }
        val barcode = if (metrics == null) message(2 to value) else message(2 to value, 3 to metrics)
        // The barcode goes under field 2 of the outer message, which is parsed into the
        // DeviceMessage2 the scanner notifies with.
        return DeviceMessage2.newBuilder().mergeFrom(message(2 to barcode)).build()
    }

    private fun connectSimulatedScannerWithRule(vararg actions: Action) {
        // The rule fires on the incoming barcode event and runs the given actions in order.
        val rule = Rule("rule", actions.toList(),
            listOf(Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") })))
        // Makes "p" the only profile and the active one, blocking until it is stored.
        binder.profileRepository.setProfiles(arrayOf(Profile("p", rules = listOf(rule))), "p", true).blockingAwait()
        // Blocks until the repository reports exactly one rule, so the rule is live before the
        // simulated scanner connects and sends data.
        binder.profileRepository.rules.filter { it.size == 1 }.blockingFirst()
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBarcodeIsTypedThroughTheKeyboardBroadcastInTheProfilesFormat() {
        connectSimulatedScannerWithRule(
            Action(ActionType.APPEND, SerialBundle().apply { putString("data", "{{ENTER}}") }),
            Action(ActionType.FLUSH_KEYBOARD, SerialBundle()))

        // The barcode comes in through the simulated scanner's test data broadcast, not through a
        // paired scanner.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))

        // A lambda, so each call re-reads the recorded broadcasts. A list taken once would stay
        // empty while idleUntil waits.
        val keyboardBroadcasts = { shadowOf(app).broadcastIntents.filter { it.action == "de.valtalor.keyboard.ACTION.LIST_OF_ACTIONS" } }
        assertTrue(idleUntil { keyboardBroadcasts().isNotEmpty() })
        val broadcast = keyboardBroadcasts().single()
        // The keyboard broadcast must be limited to the app's own package.
        assertEquals(app.packageName, broadcast.`package`)
        @Suppress("DEPRECATION")
        val actions = broadcast.getParcelableArrayListExtra<KeyboardAction>("de.valtalor.keyboard.EXTRA.ACTIONS")
        // The APPEND action's {{ENTER}} token is expected as an Enter key toggle after the
        // committed barcode text.
        assertEquals(listOf(KeyboardAction.CommitText("4006381333931"), KeyboardAction.ToggleKeycode(KeyEvent.KEYCODE_ENTER)), actions)
    }

    @Test
    fun aSpecialConfigurationBarcodeSavesItsConfiguration() {
        val scanner = ScannerStandIn("MARK3-SPECIAL", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:08")
        pair(scanner)
        val config = "{\"profiles\":[]}".toByteArray()
        // DeviceMessage { request (1) { save_profiles (21) { data (2) } } }, behind "!WAPI1" and its proof.
        val payload = message(1 to message(21 to message(2 to config)))
        // The special barcode is, in this order, the "!WAPI1" prefix, the first 8 bytes of
        // payload.sha256HexAsBytes(), and the payload itself.
        val special = "!WAPI1".toByteArray() + payload.sha256HexAsBytes().copyOfRange(0, 8) + payload

        scanner.notify(barcode(special))

        // The config bytes are expected unchanged in this file under the external files directory.
        val file = File(app.getExternalFilesDir(null), "ValtaLor.proconfig")
        assertTrue(idleUntil { file.exists() && file.readBytes().contentEquals(config) })
        assertArrayEquals(config, file.readBytes())
    }

    @Test
    fun aShiftCountsTheScannersScansAndStepsAndShowsItsGoals() {
        val performance = binder.preferenceStore
        // The stored running flag is read first.
        val running = performance.observeShiftActive().test()
        assertTrue(idleUntil { running.values().isNotEmpty() })
        performance.stopShift()
        assertTrue(performance.isShiftActive())
        val goals = WorkerPerformanceGoals(totalScans = 100, steps = 500, avgScanSpeed = 1.5f)
        // Goals are set between stopShift and resumeShift, and observeGoals must hand back the
        // same values.
        performance.setGoals(goals)
        performance.resumeShift()
        assertEquals(goals, performance.observeGoals().blockingFirst().value)

        val scanner = ScannerStandIn("MARK3-SHIFT", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:09")
        pair(scanner)
        scanner.notify(barcode("A1".toByteArray(), steps = 12))
        scanner.notify(barcode("B2".toByteArray(), steps = 30))

        // The shift value is fetched once, and the test expects that same object to count the
        // later scans. That is why idleUntil polls its fields instead of fetching again.
        val shift = performance.observeShiftHistory().blockingFirst().value!!
        assertTrue(idleUntil { shift.totalScans == 2 })
        // Steps add up over the scans: 12 + 30 = 42.
        assertEquals(42, shift.totalSteps)
        performance.refreshShift()
        // After refreshShift no shift history value is left.
        assertEquals(null, performance.observeShiftHistory().blockingFirst().value)
    }
}
