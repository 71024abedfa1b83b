/*
 * Checks that choosing a display orientation on the settings screen reaches a connected scanner,
 * using what MainScreenHarness provides: startService, connect, launch, nav, shown and idleUntil.
 * The test starts the service, connects a scanner given DisplayV1, opens the main activity and
 * navigates straight to the orientation settings. Clicking a radio button must then produce a
 * SET_DISPLAY_ORIENTATION request on the scanner and leave that button checked. Separately,
 * DisplayOrientationActivity must finish when its action button is clicked.
 */
package de.valtalor.coreui.fragments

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
/** The display orientation chosen on the settings screen reaches the scanner; its explanation screen closes on its button. */
@RunWith(RobolectricTestRunner::class)
class OrientationSettingsTest : MainScreenHarness() {

    @Test
    fun theOrientationChosenOnTheSettingsScreenReachesTheScanner() {
        startService()
        // The returned scanner records the requests it receives, which the test checks below.
        val scanner = connect(Capability.DisplayV1)
        val main = launch()
        // Navigates by destination id, without going through any menu.
        main.nav().navigate(R.id.orientationSettingsFragment)
        // Runs the pending fragment transaction so the settings view exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no OrientationSettingsFragment is found.
        val screen = main.shown<de.valtalor.coreui.fragments.OrientationSettingsFragment>()!!.requireView()

        val north = screen.requireViewById<RadioButton>(R.id.second_radio)
        north.performClick()
        // The request is sent asynchronously, so it is polled for rather than checked at once.
        assertTrue(idleUntil { scanner.requests.any { it.operationCase == Request.OperationCase.SET_DISPLAY_ORIENTATION } })
        // The checked state is also polled rather than read straight after the click.
        assertTrue(idleUntil { north.isChecked })

        // The screen that explains the display orientation closes on its button.
        val info = Robolectric.buildActivity(de.valtalor.coreui.activities.DisplayOrientationActivity::class.java).setup().get()
        info.requireViewById<View>(R.id.guideline_scroll__action_button).performClick()
        // finish() takes effect on the click itself, so no idling is needed before the check.
        assertTrue(info.isFinishing)
    }
}
