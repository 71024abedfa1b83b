/*
 * Drives a cold start of the main screen under Robolectric with no scanner paired, then creates a
 * second MainActivity from a files-data intent. The helpers inherited from MainScreenHarness start
 * the service, launch and poll. The test first waits until PairingActivity shows up among the
 * started activities. It then hands base64 content in an extra and expects the same bytes to end
 * up in proConfigFile.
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

/** A cold launch without a scanner starts pairing; file data handed to the main screen reaches the import. */
@RunWith(RobolectricTestRunner::class)
class ColdLaunchTest : MainScreenHarness() {

    @Test
    fun coldLaunchWithoutAScannerStartsPairingAndFileDataReachesTheImport() {
        startService()
        launch()
        // Every started activity is collected across polls: each poll drains the started-activity
        // queue, and PairingActivity need not be the first or the last one.
        val started = mutableListOf<Intent>()
        assertTrue(idleUntil {
            // generateSequence stops at the first null, so each poll empties the queue completely.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == PairingActivity::class.java.name }
        })

        // A minimal configuration with an empty profile list; its exact bytes are what the final
        // check compares.
        val proConfig = "{\"profiles\":[]}".toByteArray()
        // Deleted first so that a file left from earlier cannot satisfy the wait.
        proConfigFile.delete()
        // A fresh activity built from an explicit intent that carries the action and the encoded
        // content; setup takes it through create, start and resume.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .setAction("com.valtalor.api.FILES_DATA")
            .putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT", Base64.encodeToString(proConfig, Base64.DEFAULT)))
            .setup()
        // Polled, because the file may be written after setup returns; it must both exist and hold
        // identical bytes.
        assertTrue(idleUntil { proConfigFile.exists() && proConfigFile.readBytes().contentEquals(proConfig) })
    }
}
