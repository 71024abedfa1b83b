package de.valtalor.connect.app.lostandfound

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import androidkeystore.AndroidKeyStoreStandIn
import app.beacon2.BeaconItem
import app.beacon2.BeaconViewModel
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import cloudstandin.CloudStandIn
import de.valtalor.connect.R
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.app
import de.valtalor.connect.app.ScreensRig.idleUntil
import de.valtalor.connect.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import scannerstandin.ScannerStandIn
import scannerstandin.ShadowAdvertiserOnAir

/** The lost-and-found screen (Compose) lists an inactive scanner found by its beacon and pings it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdvertiserOnAir::class])
class LostAndFoundScreenTest {

    companion object {
        /** The app's secure preferences need Android's key store before the app is created. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        ScreensRig.trust(cloud)
        // The screen's spinner animates without end: frames come with the clock, not one after another at once.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopCloud() {
        (app.currentComponent as? app.injection.AppComponent2)?.getCloudClient()?.die()
        cloud.close()
    }

    /** The composed screen's nodes, merged as the user (and accessibility) sees them. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(screen: View): List<SemanticsNode> {
        val root = (screen as ViewGroup).getChildAt(0) as? ViewRootForTest ?: return emptyList()
        // Robolectric draws nothing, and Compose lays out changed content when it draws: lay it out as the screen would.
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    @Test
    fun theListShowsAnInactiveScannersBeaconAndPingingItAdvertisesThePing() {
        // The cloud's settings (pushed on an earlier connection and kept by the app) turn charger beacons on.
        ScreensRig.keepDeviceSettings(ScreensRig.deviceSettings(photoReports = false, chargerBeacons = true))
        ScreensRig.startService()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true)
        ScreensRig.register(cloud, "gw-lost")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.lostAndFoundFragment)
        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is LostAndFoundFragment })
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

        // One scanner lies out of its charger (state 4), another sits in its charger (state 2): only the first is lost.
        val lost = ScannerStandIn("MARK3-20071", emptySet(), "C0:FF:EE:00:00:71")
        val docked = ScannerStandIn("MARK3-20072", emptySet(), "C0:FF:EE:00:00:72")
        assertTrue(idleUntil {
            lost.advertiseBeacon(state = 4, battery = 40)
            docked.advertiseBeacon(state = 2, battery = 90)
            nodes(screen).any { it.text() == "MARK3-20071" }
        })
        assertFalse(nodes(screen).any { it.text() == "MARK3-20072" })

        // The user taps the item's ping line: the phone advertises a ping aimed at that scanner only.
        val ping = app.getString(R.string.temporary_unretrievable_device_warning)
        nodes(screen).first { ping in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil { lost.isPinged() })
        assertFalse(docked.isPinged())
    }

    @Test
    fun noMoreThanFiveScannersAreMarkedForSearchAtOnce() {
        val model = BeaconViewModel(app)
        val messages = mutableListOf<String>()
        model.messageEventsLive.observeForever { message -> message.take()?.let(messages::add) }
        repeat(6) { model.beaconList.add(BeaconItem(0, R.string.lost_and_found, "MARK3-2008$it", 0.5f, 0.2f, 3, false, "OUT_OF_CHARGER")) }

        model.beaconList.toList().forEach { model.setBeaconActive(it, true) }

        // The sixth is refused with the screen's message; unmarking one is always allowed.
        assertEquals(5, model.beaconList.count { it.isActive })
        assertEquals(listOf(app.getString(R.string.custom_beacon_already_active_error)), messages)
        model.setBeaconActive(model.beaconList.first { it.isActive }, false)
        assertEquals(4, model.beaconList.count { it.isActive })
    }
}
