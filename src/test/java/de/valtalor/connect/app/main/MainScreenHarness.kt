/*
 * Sets up the shared fixture for the main-screen Robolectric tests. A @Before step fakes Bluetooth
 * LE support, the Bluetooth permissions, an enabled adapter and empty managed restrictions.
 * Subclasses then call startService, optionally connect, and finally launch, in that order,
 * because connect and profiles use the binder that startService stores. startService writes the
 * ProConfig file, builds ValtaLorService and registers its onBind result so that the app's own
 * bind gets it. Every wait for work on other threads goes through idleUntil, and the MainActivity
 * extensions look fragments up in the nav host so tests can find cards, dialogs and the current
 * destination.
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

/**
 * What the main-screen tests share: the app's graph, its background service bound to the app's connector, the
 * stand-in scanner paired through the service, and the launcher start. Each test class runs in its own JVM (one
 * Robolectric test that leaves MainActivity and the service running per class), so each class holds one test.
 */
abstract class MainScreenHarness {


    /**
     * Read again on each access; the cast fails if the test application is not a PgApplication.
     */
    val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * Set only by startService, so connect and profiles throw UninitializedPropertyAccessException
     * if they run before it.
     */
    lateinit var binder: ServiceBinder
    /**
     * Resolved in the app's external files directory; startService writes it before the service is
     * created, so its content is in place when create() runs.
     */
    val proConfigFile get() = File(app.getExternalFilesDir(null), "ValtaLor.proconfig")

    /** Two profiles, "office" (the default, active) and "warehouse", from a ProConfig file. */
    fun proConfig(): ByteArray {
        // Each profile carries only a document revision whose id is its name and whose revision is
        // 1; the ids "office" and "warehouse" are what the tests later match profileId against.
        fun profile(id: String) = Profile2.newBuilder().setDocument(Revision.newBuilder().setId(id).setRevision(1).build()).build()
        return ProfileConfig.newBuilder().setDefaultProfile(profile("office")).addCustomProfiles(profile("warehouse"))
            .build().toByteArray()
    }

    /**
     * Runs before every test in each subclass, so the device looks Bluetooth-capable before any
     * service or activity starts.
     */
    @Before
    fun allowBluetooth() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Both runtime permissions are granted up front, so code that checks them finds them
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // An empty Bundle means that no managed configuration is set.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
    }

    /** Starts the background service with [configuration] as its ProConfig file, and lets the app's connector bind it. */
    fun startService(configuration: ByteArray = proConfig(), profileCount: Int = 2) {
        proConfigFile.writeBytes(configuration)
        val intent = Intent(app, ValtaLorService::class.java)
        // create() runs only the service's onCreate, so onStartCommand is never called here.
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        binder = service.binder
        // Registers this service's onBind result for a matching intent, so the app's bind receives
        // the same binder that is kept in binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
        // Waits until the repository reports profileCount profiles. The default of 2 matches
        // proConfig; a caller passing another file passes the count it expects, as
        // ProfilesCardTest does with 1.
        assertTrue(idleUntil { profiles().size == profileCount })
    }

    /**
     * blockingFirst takes the first emission of the repository stream, blocking the test thread
     * until one arrives.
     */
    fun profiles(): List<Profile> = binder.getProfileRepository().getAllProfiles().blockingFirst().toList()

    /** Binding, pairing and the view models run on Rx threads: turn the main looper until [done] or 30 s have passed. */
    fun idleUntil(done: () -> Boolean): Boolean {
        // Each pass advances the looper clock by 500 ms and sleeps 20 ms of real time for the Rx
        // threads. For example, a condition that becomes true after 1.2 s of looper time passes on
        // the third pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // A final idle runs whatever the last pass queued, and done() is read again afterwards.
        // The result can therefore be true even if the deadline ran out just as the condition came
        // true.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Pairs the stand-in through the service, as the pairing wizard does. */
    fun connect(vararg capabilities: Capability): ScannerStandIn {
        // BarcodeV1 and BatteryStateV1 are always advertised, plus any extra capabilities;
        // DeviceCardTest expects the serial "SN-MARK3-UI" from this scanner.
        val scanner = ScannerStandIn("MARK3-UI", setOf(Capability.BarcodeV1, Capability.BatteryStateV1, *capabilities))
        scanner.advertise()
        // The cast fails if the service's networkStore is of any other type.
        val controller = binder.networkStore as BluetoothConnectionController
        // Parses an intent that carries only the advertising name into the scan parameters used to
        // pair this scanner.
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).blockingGet()
        // Subscribing with test() before startPairing records every status from the start, so a
        // Connected status cannot be missed.
        val statuses = controller.observeConnectionStatus().test()
        controller.startPairing(parameters.bleScanParameters)
        // Only the last recorded status counts, so a Connected status followed by another status
        // fails the wait.
        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
        return scanner
    }

    /** The launcher icon: LauncherActivity hands over to MainActivity, which shows the home screen. */
    fun launch(): MainActivity {
        // setup() takes LauncherActivity through create, start and resume, and the intent it
        // starts is then read as the next started activity.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val started = shadowOf(launcher).nextStartedActivity
        // MainActivity is built from that very intent, so its extras are exactly as the launcher
        // set them.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Each helper looks fragments up afresh, so after navigation it returns the current instances
     * rather than stale ones.
     */
    fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
    fun MainActivity.nav(): NavController = navHost().navController
    /**
     * single() throws unless exactly one HomeFragment is in the nav host, so call it only while
     * home is shown.
     */
    fun MainActivity.home() = navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    inline fun <reified T> MainActivity.card(): T = home().childFragmentManager.fragments.filterIsInstance<T>().single()
    /**
     * ViewModelProvider(this) gives the activity-scoped instance; value is null until it has been
     * set.
     */
    fun MainActivity.activeProfile() = ViewModelProvider(this)[ConfigurationViewModel::class.java].activeProfileData.value
    /**
     * Null when the nav controller has no current destination.
     */
    fun MainActivity.current() = nav().currentDestination?.id
    /**
     * Unlike card, this returns the first match or null, so it suits polling before the fragment
     * appears.
     */
    inline fun <reified T> MainActivity.shown(): T? = navHost().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
