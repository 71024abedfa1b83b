/*
 * Runs the app's intent API end to end under Robolectric. @Before builds and binds the service,
 * then connects a simulated display-model scanner through test broadcasts. Each test then sends
 * API broadcasts and reads the answers from the broadcasts the shadow application recorded. Work
 * that a broadcast starts finishes on background streams, so every send is followed by idle. idle
 * turns the main looper until a check on recorded broadcasts, logs or the RecordingScanner holds.
 * Tests that inspect commands replace the connected device with a RecordingScanner by publishing a
 * new Connected status on the binder's networkStore.
 */
package api.intent

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import app.device2.DeviceApi
import app.device4.ServiceBinder
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.BlockTriggersParams
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.PgTrigger
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.display.ScreenTemplateData
import de.valtalor.core.model.display.ScreenTemplateStructure
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import de.valtalor.core.services.ValtaLorService
import de.valtalor.coreui.activities.PairingActivity
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

/** The intent API as other apps use it: broadcasts in, the scanner acting, broadcasts out. */
@RunWith(RobolectricTestRunner::class)
class IntentApiTest {

    /**
     * Looked up on each access rather than stored, so it follows the application that Robolectric
     * sets up for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder

    /** The simulated scanner, seen by the app as its connected device; records what reaches it. */
    private class RecordingScanner(private val inner: DeviceApi) : DeviceApi by inner {
        /**
         * Copy-on-write lists, because the completion callbacks run on whatever thread completes
         * the inner Completable while the test thread reads them.
         */
        val feedback = CopyOnWriteArrayList<Int>()
        val screens = CopyOnWriteArrayList<ScreenTemplateData>()
        /**
         * pgCommand.data is the sequence id, so feedback lists ids in the order their commands
         * completed.
         */
        override fun playFeedbackSequence(pgCommand: PgCommand<Int>, z: Boolean): Completable =
            inner.playFeedbackSequence(pgCommand, z).doOnComplete { feedback += pgCommand.data }
        val blocks = CopyOnWriteArrayList<BlockTriggersParams>()
        override fun blockTriggers(pgCommand: PgCommand<BlockTriggersParams>): Completable =
            inner.blockTriggers(pgCommand).doOnComplete { blocks += pgCommand.data }
        override fun showScreenTemplate(pgCommand: PgCommand<ScreenTemplateData>): Completable =
            inner.showScreenTemplate(pgCommand).doOnComplete { screens += pgCommand.data }
    }

    @Before
    fun startServiceAndConnectTheSimulatedDisplayScanner() {
        // Set before the service is built, so anything the service reads at creation sees this
        // empty bundle.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        // buildService runs only the lifecycle calls asked for, so onBind is called directly with
        // the same intent.
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        binder = service.onBind(intent) as ServiceBinder
        // An "MD" serial number makes the simulated scanner a display model.
        send(Intent("de.valtalor.core.events.providers.ACTION.TEST_DEVICE_INFO")
            .putExtra("de.valtalor.core.events.providers.EXTRA.DEVICE_INFO", """{"serialNumber":"MD0042","firmwareVersion":"2.1"}"""))
        // The connect follows the device info, so the device connected before each test is the
        // display model those info describe.
        send(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
    }

    /**
     * Broadcasts the intent, then waits with idle; without a done check that wait is the
     * one-second minimum.
     */
    private fun send(intent: Intent, done: () -> Boolean = { true }) {
        app.sendBroadcast(intent)
        idle(done)
    }

    /** Lets the app's background streams run for a second, then on until [done] holds (at most five seconds). */
    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        var rounds = 0
        // rounds++ < 20 is checked first, so there are always 20 rounds of about 50 ms each. After
        // that the loop goes on only while done is false and the deadline, counted from the start,
        // has not passed. If done already holds, exactly 20 rounds run. If it never holds, the
        // call returns at the deadline and the next assertion fails.
        while (rounds++ < 20 || (!done() && System.currentTimeMillis() < end)) {
            // Runs the tasks posted to the main looper so far; the sleep gives the Rx threads time
            // to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The recorded broadcasts with the given action, in sending order, counted from the test's
     * start or from the last clearBroadcastIntents.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.toTypedArray().filter { it.action == action }

    private fun connectedDevice() =
        (binder.networkStore.observeConnectionStatus().blockingFirst() as BluetoothConnectionStatus.Connected).device

    @Test
    fun playFeedbackAndSetDisplayScreenReachTheScanner() {
        // Wraps the real device and publishes it as a new Connected status, so the app's commands
        // from here on pass through the recorder.
        val scanner = RecordingScanner(connectedDevice())
        binder.networkStore.setConnectionStatus(BluetoothConnectionStatus.Connected(scanner, "intent-api"))
        // Lets the app's subscribers move to the new Connected status before any command is sent.
        idle()

        // Two sequence ids in one array; waiting for two records and comparing the lists checks
        // that both arrive, in the order given.
        send(Intent("com.valtalor.api.PLAY_FEEDBACK")
            .putExtra("com.valtalor.api.extra.FEEDBACK_SEQUENCES_IN_ORDER", intArrayOf(3, 5))) { scanner.feedback.size == 2 }
        assertEquals(listOf(3, 5), scanner.feedback)

        // The DATA text is cut at the SEPARATOR into id, header and text triples.
        // 1|Order|4711|2|Qty|5 gives (1, Order, 4711) and (2, Qty, 5). Template PG2 must arrive as
        // TWO_LINES, and DURATION as durationMs.
        send(Intent("com.valtalor.api.SET_DISPLAY_SCREEN")
            .putExtra("com.valtalor.api.extra.TEMPLATE_ID", "PG2")
            .putExtra("com.valtalor.api.extra.DATA", "1|Order|4711|2|Qty|5")
            .putExtra("com.valtalor.api.extra.SEPARATOR", "|")
            .putExtra("com.valtalor.api.extra.DURATION", 3000)) { scanner.screens.isNotEmpty() }
        // single() also fails if the screen was sent twice.
        val screen = scanner.screens.single()
        assertEquals(ScreenTemplateStructure.TWO_LINES, screen.templateStructure)
        assertEquals(listOf(Triple(1, "Order", "4711"), Triple(2, "Qty", "5")), screen.fields.map { Triple(it.id, it.header, it.text) })
        assertEquals(3000, screen.durationMs)
        // The default false means a result broadcast without the success extra fails the test.
        assertTrue(broadcasts("com.valtalor.api.SET_DISPLAY_SCREEN_RESULT").single()
            .getBooleanExtra("com.valtalor.api.extra.DISPLAY_SET_SCREEN_SUCCESS", false))

        // BUTTON_1_SINGLE_CLICK becomes PgTrigger(1, SINGLE_CLICK), and DURATION 5000 becomes the
        // last BlockTriggersParams argument.
        send(Intent("com.valtalor.api.BLOCK_TRIGGER")
            .putExtra("com.valtalor.api.extra.TRIGGERS_BLOCK", arrayOf("BUTTON_1_SINGLE_CLICK", "BUTTON_X_WAVE"))
            .putExtra("com.valtalor.api.extra.DURATION", 5000)) { scanner.blocks.isNotEmpty() }
        // The malformed trigger is left out; unblocking defaults to a double click.
        assertEquals(BlockTriggersParams(listOf(PgTrigger(1, PgGesture.SINGLE_CLICK)), false,
            listOf(PgTrigger(1, PgGesture.DOUBLE_CLICK)), 5000), scanner.blocks.single())
    }

    @Test
    fun stateRequestsAreAnsweredByBroadcast() {
        // Otherwise the broadcasts from the @Before connection would be counted by the single()
        // calls below.
        shadowOf(app).clearBroadcastIntents()
        send(Intent("com.valtalor.api.GET_SCANNER_STATE"))
        send(Intent("com.valtalor.api.GET_DISPLAY_STATE"))
        send(Intent("com.valtalor.api.SET_CONFIG").putExtra("com.valtalor.api.extra.CONFIG_BUNDLE",
            Bundle().apply { putBoolean("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED", false) }))
        // SET_CONFIG is answered with a CONFIG broadcast too, as the next test shows on its own.
        // Two are therefore waited for: that answer and the answer to GET_CONFIG.
        send(Intent("com.valtalor.api.GET_CONFIG")) { broadcasts("com.valtalor.api.CONFIG").size == 2 }

        assertEquals("CONNECTED", broadcasts("com.valtalor.api.SCANNER_STATE").single().getStringExtra("com.valtalor.api.extra.SCANNER_STATE"))
        assertEquals("CONNECTED", broadcasts("com.valtalor.api.DISPLAY_STATE").single().getStringExtra("com.valtalor.api.extra.DISPLAY_STATE"))
        // The set configuration is the one a later query reports.
        assertEquals(listOf(false, false), broadcasts("com.valtalor.api.CONFIG").map {
            // The fallback true makes a missing key fail the check, since the value that was set
            // is false.
            it.getBundleExtra("com.valtalor.api.extra.CONFIG_BUNDLE")!!.getBoolean("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED", true)
        })

        send(Intent("com.valtalor.api.CONNECT"))
        // generateSequence drains the queue of started activities until it yields null. The check
        // therefore passes if PairingActivity was started at any point, and the queue is left
        // empty.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PairingActivity::class.java.name })
        // No query is sent: the DISCONNECTED state below is broadcast by the app on its own after
        // the disconnect.
        send(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_DISCONNECT"))
        assertEquals("DISCONNECTED", broadcasts("com.valtalor.api.SCANNER_STATE").last().getStringExtra("com.valtalor.api.extra.SCANNER_STATE"))
    }

    @Test
    fun aSetConfigWithAReplaceQueueTextIsStillAnswered() {
        shadowOf(app).clearBroadcastIntents()
        // REPLACE_QUEUE is given as the text true, not as a Boolean extra; the request must still
        // be applied and answered with the new value.
        send(Intent("com.valtalor.api.SET_CONFIG").putExtra("com.valtalor.api.extra.REPLACE_QUEUE", "true")
            .putExtra("com.valtalor.api.extra.CONFIG_BUNDLE",
                Bundle().apply { putBoolean("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED", false) })) {
            broadcasts("com.valtalor.api.CONFIG").isNotEmpty()
        }

        assertFalse(broadcasts("com.valtalor.api.CONFIG").single().getBundleExtra("com.valtalor.api.extra.CONFIG_BUNDLE")!!
            .getBoolean("com.valtalor.api.extra.config.DEFAULT_SCAN_FEEDBACK_ENABLED", true))
    }

    @Test
    fun aScannedBarcodeGoesOutWithItsDataWedgeExtras() {
        // One rule: when an INCOMING_BARCODE_EVENT occurs, run a FLUSH_INTENT action.
        val rule = Rule("send", listOf(Action(ActionType.FLUSH_INTENT, SerialBundle())),
            listOf(Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") })))
        // Installs this profile as the only one and names it active; blockingAwait waits until the
        // repository has taken it.
        binder.profileRepository.setProfiles(arrayOf(Profile("api", rules = listOf(rule))), "api", true).blockingAwait()
        // Blocks until the repository's rules stream carries the one rule, so the scan below is
        // not sent before the rule is loaded.
        binder.profileRepository.rules.filter { it.size == 1 }.blockingFirst()
        idle()

        // A simulated scan of the given text and symbology, entering the app as if it came from
        // the scanner.
        send(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_SYMBOLOGY", "CODE 128")) {
            broadcasts("com.valtalor.api.BARCODE").isNotEmpty()
        }

        val barcode = broadcasts("com.valtalor.api.BARCODE").single()
        assertEquals("4006381333931", barcode.getStringExtra("com.valtalor.api.extra.BARCODE_DATA"))
        assertEquals("CODE 128", barcode.getStringExtra("com.valtalor.api.extra.BARCODE_SYMBOLOGY"))
        // Both extra-name prefixes carry the same four values: the text, its bytes (Kotlin's
        // toByteArray, UTF-8), the symbology CODE 128 rewritten as LABEL-TYPE-CODE128, and the
        // source scanner.
        for (family in listOf("com.symbol.datawedge", "com.motorolasolutions.emdk.datawedge")) {
            assertEquals("4006381333931", barcode.getStringExtra("$family.data_string"))
            assertArrayEquals("4006381333931".toByteArray(), barcode.getByteArrayExtra("$family.decode_data"))
            assertEquals("LABEL-TYPE-CODE128", barcode.getStringExtra("$family.label_type"))
            assertEquals("scanner", barcode.getStringExtra("$family.source"))
        }
        // decoded_mode is checked under the first prefix only.
        assertEquals("single_decode", barcode.getStringExtra("com.symbol.datawedge.decoded_mode"))

        send(Intent("com.valtalor.api.GET_CONFIG_PROFILES")) { broadcasts("com.valtalor.api.CONFIG_PROFILES").isNotEmpty() }
        val profiles = broadcasts("com.valtalor.api.CONFIG_PROFILES").single()
        // Only the profile installed above is listed, and it is the active one.
        assertArrayEquals(arrayOf("api"), profiles.getStringArrayExtra("com.valtalor.api.extra.CONFIG_PROFILE_ID"))
        assertEquals("api", profiles.getStringExtra("com.valtalor.api.extra.CONFIG_PROFILE_ACTIVE_ID"))

        // The profile holds no scanner configuration: the change is reported as such.
        shadowOf(app).clearBroadcastIntents()
        send(Intent("com.valtalor.api.CHANGE_CONFIG_PROFILE").putExtra("com.valtalor.api.extra.CONFIG_PROFILE_ID", "api")) {
            broadcasts("com.valtalor.api.SCANNER_CONFIG_CHANGE").isNotEmpty()
        }
        // last() takes the newest status if the change reports more than one.
        assertEquals("NO_SCANNER_CONFIGURATION", broadcasts("com.valtalor.api.SCANNER_CONFIG_CHANGE").last()
            .getStringExtra("com.valtalor.api.extra.SCANNER_CONFIG_CHANGE_STATUS"))
    }

    @Test
    fun setEventTagBroadcastSetsAndDeletesACustomTag() {
        // A receiver injected from the app's component gives the test its customEventDataProvider;
        // the assertions rely on this being the provider the broadcasts write to.
        val tags = SetEventTagBroadcastReceiver().also { app.appComponent.inject(it) }.customEventDataProvider
        // Every tag is sent as persistent, and each call waits only the one-second minimum of
        // idle.
        fun tag(key: String, value: String) = send(Intent("com.valtalor.api.SET_EVENT_TAG")
            .putExtra("com.valtalor.api.EVENT_TAG_KEY", key)
            .putExtra("com.valtalor.api.EVENT_TAG_VALUE", value)
            .putExtra("com.valtalor.api.EVENT_TAG_PERSISTENT", true))

        tag("customer_process_type_id", "PICKING")
        tag("station", "LINE-7")
        assertEquals("PICKING", tags.getCustomTags()["customer_process_type_id"])
        // Setting customer_process_type_id also stores a customer_process_type_started entry that
        // holds a Long.
        assertTrue(tags.getCustomTags()["customer_process_type_started"] is Long)
        assertFalse("a key outside the allowed tags is refused", tags.getCustomTags().containsKey("station"))

        // A blank value removes the key, and with it the started entry that was added beside it.
        tag("customer_process_type_id", " ")
        assertFalse(tags.getCustomTags().containsKey("customer_process_type_id"))
        assertFalse(tags.getCustomTags().containsKey("customer_process_type_started"))
    }

    @Test
    fun malformedExtrasAreIgnoredAndLogged() {
        // The same recorder swap as in the feedback test, so the checks below can show that
        // nothing reached the scanner.
        val scanner = RecordingScanner(connectedDevice())
        binder.networkStore.setConnectionStatus(BluetoothConnectionStatus.Connected(scanner, "intent-api"))
        idle()
        // Logs and broadcasts from setup are cleared, so the assertions see only this test's
        // requests.
        ShadowLog.clear()
        shadowOf(app).clearBroadcastIntents()

        // A single negative FEEDBACK_SEQUENCE_ID: the scanner must receive nothing, and the log
        // must name the id.
        send(Intent("com.valtalor.api.PLAY_FEEDBACK").putExtra("com.valtalor.api.extra.FEEDBACK_SEQUENCE_ID", -4))
        // No DATA extra, so there is nothing to show.
        send(Intent("com.valtalor.api.SET_DISPLAY_SCREEN").putExtra("com.valtalor.api.extra.TEMPLATE_ID", "PG2"))
        // The SET_DISPLAY_SCREEN send above had no done check, so this waits for its result
        // broadcast.
        idle { broadcasts("com.valtalor.api.SET_DISPLAY_SCREEN_RESULT").isNotEmpty() }

        assertTrue(scanner.feedback.isEmpty())
        assertTrue(scanner.screens.isEmpty())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("Invalid sequenceId: -4") })
        val result = broadcasts("com.valtalor.api.SET_DISPLAY_SCREEN_RESULT").single()
        // The default true means a missing success extra fails the check, just as a true one
        // would.
        assertFalse(result.getBooleanExtra("com.valtalor.api.extra.DISPLAY_SET_SCREEN_SUCCESS", true))
        assertEquals("ERROR: No content to display found!", result.getStringExtra("com.valtalor.api.extra.DISPLAY_SET_SCREEN_ERROR"))
    }

    @Test
    fun deviceVisibilityInfoIsRefusedWithoutALicence() {
        ShadowLog.clear()
        // The wait ends as soon as the licence message is logged.
        send(Intent("com.valtalor.api.OBTAIN_DEVICE_VISIBILITY_INFO")) {
            ShadowLog.getLogs().any { it.msg.contains("No valid License found") }
        }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("No valid License found") })
        assertTrue(broadcasts("com.valtalor.api.RECEIVE_DEVICE_VISIBILITY_INFO").isEmpty())
    }
}
