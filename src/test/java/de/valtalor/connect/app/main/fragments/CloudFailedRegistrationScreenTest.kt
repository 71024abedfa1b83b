/*
 * Checks that scanning a QR code with plain text instead of a registration sends the cloud screen
 * to CloudFailedRegistrationFragment. It also checks that this screen's action button starts
 * QrCaptureActivity for a result, so the user can scan again. The service and idleUntil come from
 * ScreensRig, not from MainScreenHarness.
 */
package de.valtalor.connect.app.main.fragments

import android.view.View
import androidkeystore.AndroidKeyStoreStandIn
import app.qrreader.QrCaptureActivity
import de.valtalor.connect.R
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudFailedRegistrationScreenTest {

    companion object {
        /** The app's secure preferences need Android's key store before the app is created. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun aQrCodeThatIsNoRegistrationLeadsToTheFailedScreenWhichScansAgain() {
        ScreensRig.startService()
        val navHost = scanQrCodeOnTheCloudScreen("just some text")

        // primaryNavigationFragment is the fragment of the nav host's current destination, so this
        // waits until the failed screen is shown.
        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is CloudFailedRegistrationFragment })
        val failed = navHost.childFragmentManager.primaryNavigationFragment!!
        failed.requireView().findViewById<View>(R.id.button_text__action_button)!!.performClick()
        // Reading nextStartedActivityForResult confirms that the new scan was started with
        // startActivityForResult rather than a plain start.
        val again = shadowOf(failed.requireActivity()).nextStartedActivityForResult
        assertEquals(QrCaptureActivity::class.java.name, again.intent.component!!.className)
    }
}
