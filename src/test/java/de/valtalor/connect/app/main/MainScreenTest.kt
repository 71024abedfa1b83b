/*
 * Checks the app's start path without the background service or a scanner. LauncherActivity must
 * start MainActivity with the from_launcher_activity flag and then finish. MainActivity must then
 * land on the home destination with five cards in a fixed order, each one resumed and attached.
 * The class does not extend MainScreenHarness, so none of its Bluetooth setup runs here.
 */
package de.valtalor.connect.app.main

import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.connect.app.main.cardfragments.CloudCardViewFragment
import de.valtalor.connect.app.main.cardfragments.DeviceCardViewFragment
import de.valtalor.connect.app.main.cardfragments.FeaturesCardViewFragment
import de.valtalor.connect.app.main.cardfragments.FirmwareCardViewFragment
import de.valtalor.connect.app.main.cardfragments.ProfilesCardViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The same cast as in the harness; it fails if the test application is not a PgApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    @Test
    fun launcherOpensMainActivityWhichShowsHomeWithItsFiveCards() {
        // A device without managed configuration hands out an empty bundle.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val started = shadowOf(launcher).nextStartedActivity
        // component!! fails the test with a NullPointerException if the launcher started an
        // implicit intent.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("from_launcher_activity", false))
        // isFinishing confirms that the launcher closes itself after the hand-over.
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Idling runs the posted navigation and fragment transactions that build the home screen
        // and its cards.
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.HomeFragment, navHost.navController.currentDestination!!.id)
        // The single() call and the cast require the nav host to hold nothing but the
        // HomeFragment.
        val home = navHost.childFragmentManager.fragments.single() as HomeFragment
        val cards = home.childFragmentManager.fragments
        // Classes are compared in fragment-manager order, so reordering the cards fails this
        // assertion.
        assertEquals(
            listOf(
                DeviceCardViewFragment::class.java,
                ProfilesCardViewFragment::class.java,
                FeaturesCardViewFragment::class.java,
                FirmwareCardViewFragment::class.java,
                CloudCardViewFragment::class.java,
            ),
            cards.map { it.javaClass },
        )
        // requireView throws if a card has no view; isAttachedToWindow checks that the view really
        // sits in the activity's window.
        assertTrue(cards.all { it.isResumed && it.requireView().isAttachedToWindow })
    }
}
