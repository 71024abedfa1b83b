/*
 * Walks two settings screens. SettingsActivity, opened straight on its about page, shows the
 * version and starts the licence screen, and KeyboardSettingsActivity starts the input language
 * selection. clickPreference finds a preference row by key in the page's list and clicks it as a
 * tap would. Each started intent is then built into a real activity to check that it opens.
 */
package de.valtalor.connect.app.settings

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
/** Settings: about shows the version and opens the open-source licences; keyboard settings open the input languages. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : MainScreenHarness() {

    /** Taps the row of the preference [key] in the preference list of [activity]. */
    private fun clickPreference(screen: View, key: String) {
        // A preference page keeps its rows in the standard ListView with the android.R.id.list id.
        val list = screen.requireViewById<ListView>(android.R.id.list)
        // single fails the test when no row or more than one row has the key, so a renamed or
        // duplicated key shows up here.
        val position = (0 until list.adapter.count).single { (list.adapter.getItem(it) as android.preference.Preference).key == key }
        // performItemClick needs a row view, a position and an id; the view is built from the
        // adapter, which is enough for the list to pass the click to the preference.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    @Test
    fun settingsOpenTheOpenSourceLicencesAndTheKeyboardSettingsItsInputLanguages() {
        // EXTRA_SHOW_FRAGMENT makes the PreferenceActivity open the about fragment directly
        // instead of its header list.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)
            .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.AboutPreferenceFragment::class.java.name))
            .setup().get()
        // The fragment is attached only once the main looper runs, so the looper is idled before
        // the fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The framework fragment manager is used because these are android.preference fragments,
        // not AndroidX ones.
        val about = settings.fragmentManager.fragments.single() as SettingsActivity.AboutPreferenceFragment
        assertEquals("1.35.0-1", about.findPreference("pref_version").summary)
        clickPreference(about.view!!, "pref_open_source_licenses")
        // The click started an activity from the settings activity, whose shadow records the
        // intent.
        val licences = shadowOf(settings).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, licences.component!!.className)
        // Building LibsActivity from that intent checks that it starts and takes its title from
        // the app's string.
        val screen = Robolectric.buildActivity(LibsActivity::class.java, licences).setup().get()
        assertEquals(app.getString(R.string.open_source_licenses), screen.supportActionBar!!.title)

        val keyboard = Robolectric.buildActivity(KeyboardSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Of the activity's fragments, only the KeyboardSettingsFragment holds the input languages
        // row.
        clickPreference(keyboard.fragmentManager.fragments.filterIsInstance<KeyboardSettingsActivity.KeyboardSettingsFragment>().single().view!!, "pref_input_languages")
        val languages = shadowOf(keyboard).nextStartedActivity
        assertEquals(InputLanguageSelection::class.java.name, languages.component!!.className)
        val selection = Robolectric.buildActivity(InputLanguageSelection::class.java, languages).setup().get()
        // The language selection must open with at least one language preference.
        assertTrue(selection.preferenceScreen.preferenceCount > 0)
    }
}
