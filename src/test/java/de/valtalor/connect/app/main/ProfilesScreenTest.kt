/*
 * Walks the whole supervisor path to the profiles screen. The test starts the service with the
 * two-profile configuration, pairs the scanner, launches, and waits for "office" to be the active
 * profile. Tapping the profiles card opens the supervisor dialog, whose positive button leads
 * straight to profilesFragment. There the switch in the "warehouse" row is tapped, and the result
 * is checked in the service's repository rather than only on screen.
 */
package de.valtalor.connect.app.main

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

/** The profiles screen, reached through supervisor mode, activates the profile switched on. */
@RunWith(RobolectricTestRunner::class)
class ProfilesScreenTest : MainScreenHarness() {

    @Test
    fun aProfileSwitchedOnInTheProfilesScreenBecomesActive() {
        // The order matters: connect needs the binder from startService, and launch comes after
        // both, so the activity starts against a bound service and a connected scanner.
        startService()
        connect()
        val main = launch()
        // office is the default profile in proConfig, so it must be active before anything is
        // switched.
        assertTrue(idleUntil { main.activeProfile()?.getProfileId() == "office" })
        // No supervisor password: a confirmation opens the area.
        main.card<ProfilesCardViewFragment>().requireView().performClick()
        assertTrue(idleUntil { main.current() == R.id.enter_supervisor_mode_dialog })
        (main.shown<DialogFragment>()!!.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        assertTrue(idleUntil { main.current() == R.id.profilesFragment })

        val list = main.shown<ProfilesFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.nested_list__list_view)
        // RecyclerView.childCount counts only attached row views, so this waits until both rows
        // are bound and laid out.
        assertTrue(idleUntil { list.childCount == 2 })
        // Rows are matched by their name text rather than by position, so the list order does not
        // matter; single throws if no row, or more than one, reads "warehouse".
        val warehouse = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.configurationProfileNameTv).text.toString() == "warehouse" }
        // performClick on the switch toggles it and fires its listeners, as a tap would.
        warehouse.requireViewById<Switch>(R.id.activateProfileSwitch).performClick()
        // single throws while more than one profile is active, and inside the lambda that fails
        // the test immediately instead of waiting. The wait therefore also requires "office" to be
        // switched off.
        assertTrue(idleUntil { profiles().single { it.isActive }.profileId == "warehouse" })
    }
}
