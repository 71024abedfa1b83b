/*
 * Exercises the proximity screen against advertising scanners. openProximityScreen starts the
 * service, opens the screen from MainActivity, switches detection on and waits for the active
 * status. The test then advertises beacons from scanners at set signal strengths and reads the
 * status, the detection text and the alert delay controls. It changes the alert delay through the
 * activity's ProximityViewModel and expects the screen to follow, and it checks the
 * signal-to-distance conversion on its own.
 */
package de.valtalor.connect.app.main.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import capability.Capability
import databinding.FragmentProximityBinding
import de.valtalor.connect.R
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.app
import de.valtalor.connect.app.ScreensRig.idleUntil
import de.valtalor.connect.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import scannerstandin.ScannerStandIn
import viewmodel.ProximityViewModel

@RunWith(RobolectricTestRunner::class)
class ProximityScreenTest {

    /**
     * Set by openProximityScreen and used afterwards to reach the ProximityViewModel scoped to
     * this activity.
     */
    private lateinit var main: MainActivity

    private fun openProximityScreen(): FragmentProximityBinding {
        ScreensRig.startService()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.proximityFragment)
        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is ProximityFragment })
        val screen = FragmentProximityBinding.bind(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())
        // Detection starts switched off, so the status reads inactive before the switch is
        // clicked.
        assertEquals(app.getString(R.string.proximity_status_inactive), screen.statusText.text.toString())

        // Switched on: the setup and the requirements pass and detection searches.
        screen.proximityEnabledSwitch.performClick()
        assertTrue(idleUntil { screen.statusText.text.toString() == app.getString(R.string.proximity_status_active) })
        return screen
    }

    /** Another worker's scanner, not connected to this phone, advertising its beacon at [rssi] dBm. */
    private fun otherWorkersScanner(name: String, address: String, rssi: Int) =
        ScannerStandIn(name, setOf(Capability.BarcodeV1), address).also { it.rssi = rssi }

    @Test
    fun aNearbyScannersBeaconIsAContactAFarOneIsNotAndALongContactIsCritical() {
        val screen = openProximityScreen()

        // About 35 m away: beyond the security distance (2 m).
        val far = otherWorkersScanner("MARK3-FAR", "C0:FF:EE:00:00:61", rssi = -90)
        // idleUntil with a condition that is never true just lets the looper run for 400 ms, so
        // the five beacons arrive about 400 ms apart before the status is checked.
        repeat(5) { far.advertiseBeacon(state = 1, battery = 80); idleUntil(400) { false } }
        assertEquals(app.getString(R.string.proximity_status_active), screen.statusText.text.toString())

        // About half a metre away: a contact.
        val near = otherWorkersScanner("MARK3-NEAR", "C0:FF:EE:00:00:62", rssi = -53)
        assertTrue(idleUntil {
            // The beacon is sent again on every poll, so detection keeps seeing the near scanner
            // until the warning appears.
            near.advertiseBeacon(state = 1, battery = 80)
            screen.statusText.text.toString() == app.getString(R.string.proximity_status_warning)
        })
        // While the contact is shorter than the alert delay it is only a warning, and the detected
        // text stays hidden.
        assertEquals(View.GONE, screen.statusDetectedTextView.visibility)

        // The contact lasts longer than the alert delay (shortened to none): critical.
        ViewModelProvider(main)[ProximityViewModel::class.java].setAlertDelay(0)
        assertTrue(idleUntil {
            near.advertiseBeacon(state = 1, battery = 80)
            screen.statusDetectedTextView.visibility == View.VISIBLE
        })
        assertTrue(screen.statusText.text.toString().startsWith(app.getString(R.string.proximity_status_critical)))
        assertEquals(0, screen.delaySeekBar.progress)
        assertEquals(app.getString(R.string.proximity_alert_in, 0, 0), screen.delayText.text.toString())

        // Three of the nine half-minute steps: the alert comes after a minute and a half.
        ViewModelProvider(main)[ProximityViewModel::class.java].setAlertDelay(90_000)
        assertTrue(idleUntil { screen.delaySeekBar.progress == 3 })
        assertEquals(app.getString(R.string.proximity_alert_in, 1, 30), screen.delayText.text.toString())
    }

    @Test
    fun signalStrengthGivesTheDistance() {
        // The expected values fit 10^((−59 − rssi)/20): −59 gives 1 m, −65 about 1.995 m (within
        // the 0.01 tolerance), and −90 about 35 m.
        assertEquals(1.0, ProximityViewModel.distanceMeters(-59), 0.01)
        assertEquals(2.0, ProximityViewModel.distanceMeters(-65), 0.01)
        assertTrue(ProximityViewModel.distanceMeters(-90) > 10)
    }
}
