/*
 * Checks the import of a profile configuration file at service start-up by writing a serialized
 * ProfileConfig to the app's external files directory and then creating ValtaLorService through
 * Robolectric. Each test writes or deletes the file before startService runs. importResult then
 * takes the first FailureReason that the configuration manager emits, and storedProfiles polls the
 * profile repository until the expected profiles appear. Both helpers go through await, which
 * pumps the main looper between sleeps, because the import and the repository emit their results
 * asynchronously. A restarted service reading a deleted file, a malformed file and activation of
 * an imported profile are each checked against the same helpers.
 */
package de.valtalor.core.model.configuration

import action.Empty
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.device4.FailureReason
import app.port.PortMessage
import app.rules.Action2
import app.rules.Condition2
import app.rules.Event
import app.rules.Rule2
import app.rules.RuleSet
import app.settings2.EditOperation
import app.settings2.TextAction
import de.valtalor.connect.PgApplication
import de.valtalor.connect.app.main.LauncherActivity
import de.valtalor.core.model.continuous.NonMatchedBarcodeAction
import de.valtalor.core.model.continuous.ScanSessionMode
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.ValtaLorService
import de.valtalor.keyboard.companion.KeyboardAction
import de.valtalor.keyboard.companion.KeyboardBroadcastReceiver
import de.valtalor.keyboard.companion.TextInputKeyboardMode
import keyboard.settings.KeyboardLayout
import keyboard.settings.TextInputMode
import launcher.config.LauncherSettings
import launcher.config.MainIconSettings
import local.LocalConfig
import org.junit.Assert.assertEquals
import output.Output
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import proto.BleState
import protocol.config.DeviceConfig
import rules2.StateConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProConfigImportTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * Recomputed on each access, so it always points into the current application's external files
     * directory.
     */
    private val configFile get() = File(app.getExternalFilesDir(null), "ValtaLor.proconfig")

    /**
     * Every profile gets revision 3, which the first test reads back as office.revision; the
     * device config travels inside LocalConfig.
     */
    private fun profile(id: String, config: DeviceConfig): Profile2 = Profile2.newBuilder()
        .setDocument(Revision.newBuilder().setId(id).setRevision(3).build())
        .setLocal(LocalConfig.newBuilder().setDeviceConfig(config).build())
        .build()

    /** "office": a barcode rule not "42" -> append "-X", send to the SDK, and WebSocket port 9001; "warehouse": a rule on an unknown event, continuous scan, no launcher icon, numeric keyboard. */
    private fun proConfig(): ByteArray {
        // One barcode rule: a negated "equals 42" condition, then two actions in this order,
        // append "-X" and SDK output; the test expects that order back.
        val rule = Rule2.newBuilder().setEvent(Event.EVENT_INCOMING_BARCODE)
            .addConditions(Condition2.newBuilder().setDataEquals("42").setNegate(true).build())
            .addActions(Action2.newBuilder().setManipulation(
                EditOperation.newBuilder().setAppend(TextAction.newBuilder().setText("-X").build()).build()).build())
            .addActions(Action2.newBuilder().setOutput(Output.newBuilder().setSdk(Empty.getDefaultInstance()).build()).build())
            .build()
        // The default profile; after import it is the active one.
        val office = profile("office", DeviceConfig.newBuilder()
            .setRules(RuleSet.newBuilder().addRule(rule).build())
            .setWebSocketConfig(PortMessage.newBuilder().setPortNumber(9001).build())
            .build())
        // EVENT_INVALID is what makes this profile report an unsupported feature; only the
        // continuous-scan state is set, so the remaining scan settings come out as the defaults
        // asserted later.
        val warehouse = profile("warehouse", DeviceConfig.newBuilder()
            .setRules(RuleSet.newBuilder().addRule(Rule2.newBuilder().setEvent(Event.EVENT_INVALID).build()).build())
            .setContinuousScanConfig(StateConfig.newBuilder().setState(BleState.TRISTATE_ENABLED).build())
            .setAppConfig(LauncherSettings.newBuilder().setLauncherConfig(
                MainIconSettings.newBuilder().setMainIconVisibility(BleState.TRISTATE_DISABLED).build()).build())
            .setSoftwareKeyboard(KeyboardLayout.newBuilder().setTextInputMode(TextInputMode.TEXT_INPUT_MODE_NUMERIC).build())
            .build())
        // One default plus one custom profile, so storedProfiles waits for exactly 2.
        return ProfileConfig.newBuilder().setDefaultProfile(office).addCustomProfiles(warehouse).build().toByteArray()
    }

    private fun startService(): ValtaLorService {
        // Gives the restrictions shadow an empty bundle before the service's onCreate runs.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // create() runs only onCreate, and the returned instance is used directly without binding.
        return Robolectric.buildService(ValtaLorService::class.java, Intent(app, ValtaLorService::class.java)).create().get()
    }

    /**
     * Up to 200 rounds of pumping the main looper, checking get and sleeping 25 ms, so about 5 s
     * of sleep before it fails with a message naming what.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun importResult(service: ValtaLorService): FailureReason {
        // test() subscribes at once, so a reason emitted during the wait is still collected; only
        // the first one is returned.
        val results = service.configurationManager.getFailureReasons().test()
        return await("import result") { results.values().firstOrNull() }
    }

    /**
     * With expected set, a list of the wrong size counts as not yet ready and polling goes on;
     * with null, the first emission is accepted.
     */
    private fun storedProfiles(service: ValtaLorService, expected: Int? = null): List<Profile> = await("profiles") {
        service.binder.getProfileRepository().getAllProfiles().blockingFirst().toList()
            .takeIf { expected == null || it.size == expected }
    }

    @Test
    fun importsTwoProfilesFromTheFileAndClearsThemWhenTheFileIsRemoved() {
        configFile.writeBytes(proConfig())
        val service = startService()

        // The first test expects a MessageFailure result together with the profiles stored below.
        assertTrue(importResult(service) is FailureReason.MessageFailure)
        // Keyed by profile id; the size of 2 was already enforced by storedProfiles.
        val profiles = storedProfiles(service, 2).associateBy { it.profileId }
        assertEquals(setOf("office", "warehouse"), profiles.keys)
        val office = profiles.getValue("office")
        assertTrue("the default profile is active", office.isActive)
        assertEquals(3, office.revision)
        assertEquals(9001, office.webSocketConfiguration?.port)
        val rule = office.rules.single()
        // The rule's event comes back as its own ON_EVENT condition, placed ahead of the data
        // condition.
        assertEquals(listOf(ConditionType.ON_EVENT, ConditionType.EQUALS), rule.conditions.map { it.type })
        assertEquals("42", rule.conditions[1].bundledData.getString("data"))
        // The negation set on the proto condition is kept in the condition bundle under
        // "isNegation".
        assertEquals(true, rule.conditions[1].bundledData.getBoolean("isNegation"))
        // The SDK output becomes a FLUSH_SDK action after the append.
        assertEquals(listOf(ActionType.APPEND, ActionType.FLUSH_SDK), rule.actions.map { it.type })
        assertEquals("-X", rule.actions[0].bundledData.getString("data"))
        val warehouse = profiles.getValue("warehouse")
        assertEquals(true, warehouse.continuousScanConfig?.isEnabled)
        assertEquals(ScanSessionMode.CONTINUOUS, warehouse.continuousScanConfig?.settings?.scanSessionMode)
        // Only the enabled state was given, so CONTINUOUS and FORWARD are what the import fills
        // in.
        assertEquals(NonMatchedBarcodeAction.FORWARD, warehouse.continuousScanConfig?.settings?.nonMatchedBarcodeAction)
        assertFalse(warehouse.shouldShowMainLauncherIcon)
        // The office profile sets no continuous-scan config, so none is stored.
        assertNull(office.continuousScanConfig)
        // The warehouse rule's event is not one the app knows.
        assertFalse(office.hasUnsupportedFeature())
        assertTrue(warehouse.hasUnsupportedFeature())

        // The file is removed: the next load resets the configuration to the initial profile.
        assertTrue(configFile.delete())
        // A second service in the same application reads the now missing file.
        val restarted = startService()
        assertTrue(importResult(restarted) !is FailureReason.MessageFailure)
        // With no file, only the profile named "initialProfile" is left.
        assertEquals(listOf("initialProfile"), storedProfiles(restarted, 1).map { it.profileId })
    }

    @Test
    fun aFileThatIsNotAProConfigIsReportedAndLeavesNoProfiles() {
        // These bytes do not parse as a ProfileConfig.
        configFile.writeBytes(byteArrayOf(0x0A, 0x7F, 0x01))
        val service = startService()

        val result = importResult(service)
        assertTrue(result is FailureReason.MessageCauseFailure)
        // The failure carries the localized config_file_import_error string as its message.
        assertEquals(app.getString(de.valtalor.core.R.string.config_file_import_error), result.message)
        // No count is passed, so the first emission is accepted, which here holds only the initial
        // profile.
        assertEquals(listOf("initialProfile"), storedProfiles(service).map { it.profileId })
    }

    @Test
    fun activatingAProfileAppliesItsLauncherAndKeyboardSettings() {
        configFile.writeBytes(proConfig())
        val service = startService()
        assertTrue(importResult(service) is FailureReason.MessageFailure)
        val launcher = ComponentName(app, LauncherActivity::class.java)

        // Sends the profile id as text; blockingAwait returns only once the Completable finishes.
        service.configurationManager.sendText("warehouse").blockingAwait()

        assertEquals("warehouse", storedProfiles(service).single { it.isActive }.profileId)
        // takeIf turns false into null, so await keeps polling until the launcher component is
        // disabled.
        await("launcher icon hidden") {
            (app.packageManager.getComponentEnabledSetting(launcher) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED).takeIf { it }
        }
        // Collects every keyboard action list the app broadcast; a broadcast without the extra
        // adds nothing.
        val keyboardActions = shadowOf(app).broadcastIntents
            .filter { it.action == KeyboardBroadcastReceiver.ACTION_LIST_OF_ACTIONS }
            .flatMap { it.getParcelableArrayListExtra<KeyboardAction>(KeyboardBroadcastReceiver.EXTRA_ACTIONS).orEmpty() }
        // The numeric text input mode of the warehouse profile arrives as a
        // ChangeTextInputKeyboardMode action.
        assertTrue(keyboardActions.contains(KeyboardAction.ChangeTextInputKeyboardMode(TextInputKeyboardMode.MODE_NUMERIC)))
    }
}
