/*
 * Checks how the profiles card reacts to a ProConfig file that cannot be imported. The service is
 * started with three bytes that the test expects to be reported as a corrupted file, leaving one
 * profile in the repository. The system settings at the top are written before the service and the
 * activity start. Once the warning shows, tapping the card and confirming the supervisor dialog
 * must land on ConfigPasswordFragment.
 */
package de.valtalor.connect.app.main.cardfragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.preference.PreferenceActivity
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.pairing2.ConfigurationViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.message.DeviceMessage2
import app.device.message.Request
import app.device4.BluetoothConnectionController
import app.device4.ServiceBinder
import app.proto2.BatteryStatus
import at.favre.lib.crypto.bcrypt.BCrypt
import capability.Capability
import com.mikepenz.aboutlibraries.ui.LibsActivity
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.connect.app.main.cardfragments.DeviceCardViewFragment
import de.valtalor.connect.app.main.cardfragments.ProfilesCardViewFragment
import de.valtalor.connect.app.settings.KeyboardSettingsActivity
import de.valtalor.connect.app.settings.SettingsActivity
import de.valtalor.keyboard.InputLanguageSelection
import de.valtalor.core.model.SupervisorConfiguration
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.ValtaLorService
import de.valtalor.coreui.activities.PairingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import scannerstandin.ScannerStandIn
import java.io.File
import java.time.Duration

import de.valtalor.connect.app.main.MainScreenHarness
import de.valtalor.connect.app.main.MainActivity
import de.valtalor.connect.app.main.ProfilesFragment
/** The profiles card reports import problems; without a configuration the instructions screen opens. */
@RunWith(RobolectricTestRunner::class)
class ProfilesCardTest : MainScreenHarness() {

    @Test
    fun importProblemsShowOnTheProfilesCardAndWithoutAConfigurationTheInstructionsOpen() {
        // Nothing is missing, so the card has room for the import result.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Makes Settings.canDrawOverlays report the overlay permission as granted.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // The component string names the app package and its LatinIME class, in the package/class
        // form that the input method settings use.
        val keyboard = "de.valtalor.connect/de.valtalor.keyboard.LatinIME"
        // Two separate secure settings are written, so the keyboard is both enabled and the
        // default input method.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, keyboard)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard)
        // profileCount is 1 because the test expects only one profile from these bytes, not the
        // two that proConfig yields.
        startService(byteArrayOf(0x0A, 0x7F, 0x01), profileCount = 1)
        connect()
        val main = launch()
        val card = main.card<ProfilesCardViewFragment>().requireView()
        // The content text is looked up inside the info box, so a content view elsewhere on the
        // card is not matched.
        val info = card.requireViewById<View>(R.id.info_box__info_box).requireViewById<TextView>(R.id.content)
        // Waits for exactly the corrupted-file string; any other import message keeps the wait
        // running until it times out.
        assertTrue(idleUntil { info.text.toString() == app.getString(R.string.configuration_warning_file_corrupted) })

        // Only the initial profile is left: the configuration area shows how to get a configuration.
        card.performClick()
        assertTrue(idleUntil { main.current() == R.id.enter_supervisor_mode_dialog })
        (main.shown<DialogFragment>()!!.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        // With one profile the card leads to ConfigPasswordFragment, whereas ProfilesScreenTest,
        // with two profiles, reaches profilesFragment.
        assertTrue(idleUntil { main.current() == R.id.ConfigPasswordFragment })
    }
}
