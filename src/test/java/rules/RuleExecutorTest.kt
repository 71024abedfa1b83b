/*
 * Checks rule execution end to end under Robolectric. Each test creates the service and gives it
 * rules, either through the profile repository or as a ProConfig file in the external files
 * directory. It then connects the simulated scanner by broadcast and sends test broadcasts for
 * scans and button presses. Outcomes are read from Robolectric's record of broadcasts and started
 * activities and from the log, and waits for them go through idle, which turns the main looper and
 * sleeps between rounds.
 */
package rules

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import app.device4.ServiceBinder
import app.rules.Action2
import app.rules.Event
import app.rules.Rule2
import app.rules.RuleSet
import de.valtalor.connect.PgApplication
import de.valtalor.connect.app.photo.PhotoReportActivity
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.services.ValtaLorService
import local.LocalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import protocol.config.DeviceConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RuleExecutorTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    private fun bundle(fill: SerialBundle.() -> Unit) = SerialBundle().apply(fill)

    private fun onEvent(event: String) = Condition(ConditionType.ON_EVENT, bundle { putString("eventType", event) })

    /**
     * Builds a rule for barcode events whose data starts with 400, or with negate true, does not.
     * It puts name: before the data and sends the result in a broadcast whose action is test.
     * followed by the name; for example, plain yields plain:4006381333931.
     */
    private fun barcodeRule(name: String, negate: Boolean) = Rule(
        name,
        listOf(
            Action(ActionType.INSERT, bundle { putString("data", "$name:") }),
            Action(ActionType.FLUSH_INTENT, bundle { putString("intentAction", "test.$name") })
        ),
        listOf(
            onEvent("INCOMING_BARCODE_EVENT"),
            Condition(ConditionType.STARTS_WITH, bundle { putString("data", "400"); putBoolean("isNegation", negate) })
        )
    )

    private fun startService(): ServiceBinder {
        // Empty managed restrictions are set before the service is created, and the binder comes
        // from onBind, cast to the app's ServiceBinder.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        return service.onBind(intent) as ServiceBinder
    }

    /** Starts the service as the app does, stores one active profile with [rules] and connects the simulated scanner. */
    private fun serviceWithRules(vararg rules: Rule) {
        val binder = startService()
        binder.profileRepository.setProfiles(arrayOf(Profile("rules", rules = rules.toList())), "rules", true).blockingAwait()
        // The rule executor takes the active profile's rules from the database.
        binder.profileRepository.rules.filter { it.size == rules.size }.blockingFirst()
        connectScanner()
    }

    /** Writes the ProConfig file with one barcode rule running [actions], lets the service import it and connects the simulated scanner. */
    private fun serviceWithProConfig(vararg actions: Action2) {
        // One Rule2 for the incoming-barcode event holds the given actions, nested through rule
        // set, device config and local config into the default profile. The profile's revision id
        // file lets the wait below recognise the import.
        val rule = Rule2.newBuilder().setEvent(Event.EVENT_INCOMING_BARCODE).apply { actions.forEach { addActions(it) } }.build()
        val local = LocalConfig.newBuilder().setDeviceConfig(DeviceConfig.newBuilder().setRules(RuleSet.newBuilder().addRule(rule).build()).build())
        val profile = Profile2.newBuilder().setDocument(Revision.newBuilder().setId("file").build()).setLocal(local.build()).build()
        // Written before the service is created, so the file is already there when the service
        // starts.
        File(app.getExternalFilesDir(null), "ValtaLor.proconfig").writeBytes(ProfileConfig.newBuilder().setDefaultProfile(profile).build().toByteArray())
        val binder = startService()
        idle { binder.profileRepository.profiles.blockingFirst().profileId == "file" }
        connectScanner()
    }

    /** The wire bytes of the message field [number] holding [content]. */
    private fun field(number: Int, content: ByteArray) = byteArrayOf((number shl 3 or 2).toByte(), content.size.toByte()) + content

    /** An action whose execution (field 2) is the case [case] holding [content]; written as wire bytes, the execution messages having no setters. */
    private fun execution(case: Int, content: ByteArray = byteArrayOf()) = Action2.newBuilder().mergeFrom(field(2, field(case, content))).build()

    private fun connectScanner() {
        idle()
        // The connect broadcast brings up the simulated scanner; idling before and after lets the
        // service settle and then react.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        idle()
    }

    /** Lets the app's background streams run for a second, then on until [done] holds (at most five seconds). */
    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        var rounds = 0
        // The first 20 rounds always run without calling done; after that, done decides, up to
        // five seconds from the call. A done that holds at once gives exactly 20 rounds, about one
        // second.
        while (rounds++ < 20 || (!done() && System.currentTimeMillis() < end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * toTypedArray copies the shadow's broadcast list before filtering, so later broadcasts do not
     * change the returned list.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.toTypedArray().filter { it.action == action }

    /**
     * Keeps every started intent seen so far, since nextStartedActivity removes each one it
     * returns.
     */
    private val started = mutableListOf<Intent>()

    /** The activities started so far. */
    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)

    /** The test actions of the activities started so far. */
    private fun startedActivities() = startedIntents().mapNotNull { it.action }.filter { it.startsWith("test.") }

    private fun scan(data: String) = app.sendBroadcast(
        Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA").putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", data)
    )

    @Test
    fun aBarcodeRunsTheRuleWhoseConditionHoldsAndNotTheNegatedOne() {
        serviceWithRules(barcodeRule("plain", negate = false), barcodeRule("negated", negate = true))

        app.sendBroadcast(
            Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
                .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931")
        )
        idle { broadcasts("test.plain").isNotEmpty() }

        // The scan starts with 400, so only the plain rule matches, and its INSERT put plain: in
        // front of the data the broadcast carries.
        assertEquals(listOf("plain:4006381333931"), broadcasts("test.plain").map {
            it.getStringExtra("com.valtalor.api.extra.BARCODE_DATA")
        })
        assertTrue(broadcasts("test.negated").isEmpty())
    }

    @Test
    fun insertingAfterTheFirstRegexMatchKeepsADollarSignInTheMatchedText() {
        serviceWithRules(Rule(
            "regex",
            listOf(
                Action(ActionType.INSERT_AT_REGEX, bundle { putBoolean("toAll", false); putString("regex", """\$\d+"""); putString("data", "-") }),
                Action(ActionType.FLUSH_INTENT, bundle { putString("intentAction", "test.regex") })
            ),
            listOf(onEvent("INCOMING_BARCODE_EVENT"))
        ))

        scan("AB\$12CD")
        idle { broadcasts("test.regex").isNotEmpty() }

        assertEquals(listOf("AB\$12-CD"), broadcasts("test.regex").map { it.getStringExtra("com.valtalor.api.extra.BARCODE_DATA") })
    }

    @Test
    fun aPairedScannerAndADoubleOrTriplePressRunTheirRules() {
        val paired = Rule(
            "paired",
            listOf(Action(ActionType.FLUSH_START_ACTIVITY_ACTION, bundle { putString("intentAction", "test.paired") })),
            listOf(onEvent("PAIRED_SCANNER_EVENT"))
        )
        val doublePress = Rule(
            "double",
            listOf(Action(ActionType.FLUSH_INTENT, bundle {
                putString("intentAction", "test.double")
                // These pairs become extras of the sent broadcast, read back below as station.
                putKeyValuePairs("intentExtras", arrayOf(Pair<String, Any>("station", "7")))
            })),
            listOf(onEvent("DOUBLE_PRESS_EVENT"))
        )
        val triplePress = Rule(
            "triple",
            listOf(Action(ActionType.FLUSH_START_ACTIVITY_ACTION, bundle { putString("intentAction", "test.triple") })),
            listOf(onEvent("TRIPLE_PRESS_EVENT"))
        )
        serviceWithRules(paired, doublePress, triplePress)
        // The paired rule fires on the scanner's connection alone, before any button press.
        idle { startedActivities().isNotEmpty() }
        assertEquals(listOf("test.paired"), startedActivities())

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DOUBLE_TRIGGER"))
        idle { broadcasts("test.double").isNotEmpty() }

        val press = broadcasts("test.double").single()
        assertEquals("7", press.getStringExtra("station"))
        // The app adds its gesture extra next to the rule's own extras.
        assertEquals("DOUBLE_CLICK", press.getStringExtra("com.valtalor.api.extra.BUTTON_GESTURE"))
        assertEquals(listOf("test.paired"), startedActivities())

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_TRIPLE_TRIGGER"))
        idle { startedActivities().size == 2 }

        assertEquals(listOf("test.paired", "test.triple"), startedActivities())
        assertEquals(1, broadcasts("test.double").size)
    }

    @Test
    fun aBarcodeRuleFromTheProConfigFileStartsThePhotoReportAndPlaysItsFeedback() {
        // The scanner action holds a PredefinedFeedback (field 1) whose id (varint field 1) is 1, the positive feedback.
        serviceWithProConfig(
            execution(action.Action2.PHOTO_SESSION_FIELD_NUMBER),
            execution(action.Action2.SCANNER_ACTION_FIELD_NUMBER, field(1, byteArrayOf(8, 1))),
        )

        scan("4006381333931")
        val played = { ShadowLog.getLogs().any { it.msg == "Simulated scanner plays feedback sequence 1" } }
        // Waits for both the started activity and the feedback log line, since they need not
        // appear in the same round.
        idle { startedIntents().isNotEmpty() && played() }

        // The photo session action starts PhotoReportActivity by its component, and that is the
        // only activity started.
        assertEquals(listOf(PhotoReportActivity::class.java.name), startedIntents().map { it.component?.className })
        assertTrue(played())
    }

    @Test
    fun aBarcodeRuleFromTheProConfigFileOpensItsLinkAndAScannedLinkWithAnAcceptedPrefix() {
        // OpenLink holds a Url, OpenLinkFromScannedContent a UrlPrefixConfig: both as field 1 holding the string as field 1.
        serviceWithProConfig(
            execution(action.Action2.OPEN_LINK_FIELD_NUMBER, field(1, field(1, "https://example.com/help".toByteArray()))),
            execution(action.Action2.OPEN_LINK_FROM_SCANNED_CONTENT_FIELD_NUMBER, field(1, field(1, "https://example.com/".toByteArray()))),
        )

        scan("https://other.org/parts/7")
        // The first scan's prefix is not the accepted one, so only the fixed link opens for it.
        idle { startedIntents().isNotEmpty() }
        scan("https://example.com/parts/7")
        idle { startedIntents().size >= 3 }

        assertTrue(startedIntents().all { it.action == Intent.ACTION_VIEW })
        val links = listOf("https://example.com/help", "https://example.com/help", "https://example.com/parts/7")
        // Sorted because the order of starts across the two actions is not asserted: the fixed
        // link opens once per scan and the accepted scanned link once.
        assertEquals(links, startedIntents().map { it.data.toString() }.sorted())
    }
}
