/*
 * Sets a supervisor password on the "office" profile through the repository and then drives the
 * password dialog. A wrong entry must keep the dialog open, show its subtitle and disable the OK
 * button; the right one must open profilesFragment. Back on the home screen, the features card
 * must then open featuresFragment with a non-empty list. The password is stored only as a bcrypt
 * hash, and the test waits for the activity's view model to carry that hash before tapping the
 * card.
 */
package de.valtalor.connect.app.main.dialogfragments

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
/** Supervisor mode: a wrong password is refused, the right one opens the area the card asked for; then the features card opens the features overview. */
@RunWith(RobolectricTestRunner::class)
class SupervisorModeTest : MainScreenHarness() {

    @Test
    fun aWrongSupervisorPasswordIsRefusedAndTheRightOneOpensTheProfiles() {
        startService()
        // office is read before setProfiles, so its copy keeps every other field as loaded from
        // proConfig.
        val office = profiles().single { it.profileId == "office" }
        // Cost 4 is bcrypt's lowest work factor, 2^4 rounds, which keeps both hashing and checking
        // fast in a test.
        val hash = BCrypt.withDefaults().hashToString(4, "s3cret".toCharArray())
        // Both profiles are written again, office carrying the hash and warehouse unchanged;
        // blockingAwait holds the test until the write completes.
        binder.getProfileRepository().setProfiles(
            arrayOf(office.copy(supervisorConfiguration = SupervisorConfiguration(hash)), profiles().single { it.profileId == "warehouse" }),
            "test", false).blockingAwait()
        // connect runs after the write, so pairing happens with the password already set.
        connect()
        val main = launch()
        // Waiting for the hash in the view model ensures the screen works with the updated profile
        // before the card is tapped.
        assertTrue(idleUntil { main.activeProfile()?.getSupervisorPasswordHash() == hash })

        main.card<ProfilesCardViewFragment>().requireView().performClick()
        assertTrue(idleUntil { main.current() == R.id.enter_supervisor_mode_dialog })
        val dialog = main.shown<DialogFragment>()!!.requireDialog()
        val password = dialog.requireViewById<EditText>(R.id.input_form__edit_text)
        // The OK action is the form's secondary button.
        val ok = dialog.requireViewById<View>(R.id.input_form__secondary_button)

        password.setText("guess")
        ok.performClick()
        // Only a single idle is run, so the assertions below see the state right after the refused
        // entry.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.enter_supervisor_mode_dialog, main.current())
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.input_form__subtitle_text).visibility)
        // Checks that the button is disabled right after the refusal.
        assertTrue(!ok.isEnabled)

        // The correct password is entered on the second try, after the refusal.
        password.setText("s3cret")
        ok.performClick()
        assertTrue(idleUntil { main.current() == R.id.profilesFragment })

        // Now in supervisor mode, the features card opens the features overview.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.current() == R.id.HomeFragment })
        // Fully qualified because FeaturesCardViewFragment is not imported in this file.
        main.card<de.valtalor.connect.app.main.cardfragments.FeaturesCardViewFragment>().requireView().performClick()
        assertTrue(idleUntil { main.current() == R.id.featuresFragment })
        val features = main.shown<de.valtalor.connect.app.main.FeaturesFragment>()!!.requireView()
            .requireViewById<RecyclerView>(R.id.recycler_list__recycler)
        // childCount > 0 checks only that some feature rows were laid out, not their number or
        // their content.
        assertTrue(idleUntil { features.childCount > 0 })
    }
}
