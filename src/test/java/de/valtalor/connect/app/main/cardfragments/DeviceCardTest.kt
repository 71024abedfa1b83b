/*
 * Follows the device card on the home screen through a scanner's whole visit. With the service up
 * but nothing paired, the card shows its footer with the pairing caption, and its button starts
 * PairingActivity. After connect, the header shows the scanner's battery level, a tap opens the
 * device details with serial and version, and back returns home. Finally the card's action button
 * disconnects the scanner. Header and footer visibility serve as the signal for the connected and
 * disconnected states throughout.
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
import app.device.message.Request
import app.device4.BluetoothConnectionController
import app.device4.ServiceBinder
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
/** The home cards follow the scanner: the device card shows its battery, opens its details and disconnects it. */
@RunWith(RobolectricTestRunner::class)
class DeviceCardTest : MainScreenHarness() {

    @Test
    fun homeCardsFollowTheScannerAndTheDeviceCardShowsItsBatteryAndDisconnects() {
        startService()
        // Launched before connect, so the card starts in its disconnected state.
        val main = launch()
        val device = main.card<DeviceCardViewFragment>().requireView()
        val connectedView = device.requireViewById<View>(R.id.frame_root__header_content)
        val disconnectedView = device.requireViewById<View>(R.id.frame_root__footer_content)
        // Both conditions are needed, since "not VISIBLE" covers both GONE and INVISIBLE for the
        // hidden part.
        assertTrue(idleUntil { disconnectedView.visibility == View.VISIBLE && connectedView.visibility != View.VISIBLE })
        assertEquals(app.getString(R.string.status_message_pairing),
            disconnectedView.requireViewById<TextView>(R.id.linear_button__caption_text).text.toString())
        // The disconnected card's button opens the pairing wizard.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The loop above drains activities started earlier, so the read below sees only the one
        // started by this click.
        disconnectedView.requireViewById<View>(R.id.btn_trigger_scan).performClick()
        // This only checks that PairingActivity was started; the actual pairing is done through
        // connect below, not through that activity.
        assertEquals(PairingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // Pairing happens while MainActivity is already showing, so the card must react to a live
        // status change.
        val scanner = connect()
        assertTrue(idleUntil { connectedView.visibility == View.VISIBLE && disconnectedView.visibility != View.VISIBLE })
        val battery = connectedView.requireViewById<TextView>(R.id.linear_card__title_text)
        // The expected text is the formatted string resource filled with the scanner's
        // batteryLevel, so the card must show exactly the level the scanner reports.
        assertTrue(idleUntil { battery.text.toString() == app.getString(R.string.connected_device_battery_level, scanner.batteryLevel) })

        // The card opens the device details with the scanner's device information.
        connectedView.performClick()
        assertTrue(idleUntil { main.current() == R.id.deviceDetailFragment })
        // Fully qualified because DeviceDetailFragment is in the fragments package, which this
        // file does not import.
        val details = main.shown<de.valtalor.connect.app.main.fragments.DeviceDetailFragment>()!!.requireView()
        assertTrue(idleUntil { details.requireViewById<TextView>(R.id.scroll_detail_2__detail_text).text.toString() == "SN-MARK3-UI" })
        // Asserted without idleUntil, so the version must already be set once the serial has
        // appeared.
        assertEquals("2.18.0", details.requireViewById<TextView>(R.id.detail_row__first_text).text.toString())
        // Going through the dispatcher pops the detail destination the same way the system back
        // key would.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { main.current() == R.id.HomeFragment })

        // Back home (a new card view), the card's button disconnects the scanner.
        val card = main.card<DeviceCardViewFragment>().requireView()
        // Waits for the new view to bind the connected state before its button is pressed.
        assertTrue(idleUntil { card.requireViewById<View>(R.id.frame_root__header_content).visibility == View.VISIBLE })
        card.requireViewById<View>(R.id.linear_card__action_button).performClick()
        // Both sides are checked: the scanner itself is no longer connected, and the card has
        // switched back to its footer.
        assertTrue(idleUntil { !scanner.isConnected && card.requireViewById<View>(R.id.frame_root__footer_content).visibility == View.VISIBLE })
    }
}
