/*
 * Drives cloud registration end to end. scanQrCodeOnTheCloudScreen opens the cloud screen as
 * supervisor and clicks its scan button. It then feeds a generated QR frame into the capture
 * activity's camera and hands the capture result back to MainActivity, and the test checks the
 * details screen that follows. nv21Frame draws the code into the luminance plane of a camera
 * frame. The key store is installed before the application is created, and after each test the
 * app's cloud client is stopped and the cloud closed.
 */
package de.valtalor.connect.app.main.fragments

import android.hardware.Camera
import androidkeystore.AndroidKeyStoreStandIn
import androidx.navigation.fragment.NavHostFragment
import app.qrreader.QrCaptureActivity
import app.ui.binding.ScrollDetailBinding
import app.ui.binding.ScrollHeaderBinding
import cloudstandin.CloudStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import de.valtalor.connect.R
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.app
import de.valtalor.connect.app.ScreensRig.idleUntil
import de.valtalor.connect.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens the cloud screen in supervisor mode, taps its scan button and shows [content] as a QR code to the camera. */
internal fun scanQrCodeOnTheCloudScreen(content: String): NavHostFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navHost = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
    // The cloud screens are the supervisor's.
    ScreensRig.enterSupervisorMode(navHost)
    navHost.navController.navigate(R.id.action_go_to_cloud)
    // Asserting idleUntil's result makes the test fail here if the registration screen never
    // becomes the primary navigation fragment.
    assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is CloudRegistrationFragment })
    val screen = ScrollHeaderBinding.bind(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())
    assertTrue(idleUntil { screen.actionButton.isEnabled })
    screen.actionButton.performClick()

    // The scan button must have started QrCaptureActivity for a result; that one intent is reused
    // both to build the capture activity and to route its result back.
    val started = shadowOf(main).nextStartedActivityForResult
    assertEquals(QrCaptureActivity::class.java.name, started.intent.component!!.className)
    val capture = Robolectric.buildActivity(QrCaptureActivity::class.java, started.intent).setup()
    // The capture activity keeps its camera in a private field, read by reflection so the test
    // reaches that same Camera's shadow and preview callback.
    val camera = QrCaptureActivity::class.java.getDeclaredField("camera")
        .apply { isAccessible = true }.get(capture.get()) as Camera
    val size = camera.parameters.previewSize
    // The frame is built at the camera's own preview size, so its length matches what the preview
    // callback is given.
    shadowOf(camera).invokePreviewCallback(nv21Frame(content, size.width, size.height))
    assertTrue(capture.get().isFinishing)
    val result = shadowOf(capture.get())
    // Hands the capture activity's result code and intent to MainActivity as if it had returned;
    // this is what sets registration going.
    shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
    return navHost
}

/** A camera preview frame (NV21) that shows [content] as a QR code. */
private fun nv21Frame(content: String, width: Int, height: Int): ByteArray {
    val code = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
    // NV21 holds width·height luminance bytes followed by half as many interleaved chroma bytes;
    // for 640×480 that is 307200 + 153600 = 460800 bytes. Filling with 128 leaves the chroma
    // neutral.
    val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
    for (y in 0 until height) for (x in 0 until width) {
        // Only the luminance plane is written, row by row at y·width + x: set modules become 0
        // (dark), the rest 255 (light).
        frame[y * width + x] = if (code[x, y]) 0 else 255.toByte()
    }
    return frame
}

@RunWith(RobolectricTestRunner::class)
class CloudScreensTest {

    companion object {
        /** The app's secure preferences need Android's key store before the app is created. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    private val cloud = CloudStandIn()

    @After
    fun stopCloud() {
        (app.currentComponent as? app.injection.AppComponent2)?.getCloudClient()?.die()
        cloud.close()
    }

    @Test
    fun aRegistrationQrCodeFromTheCameraProvisionsTheAppAndTheDetailsShowItConnected() {
        ScreensRig.trust(cloud)
        ScreensRig.startService()
        val navHost = scanQrCodeOnTheCloudScreen(ScreensRig.registrationCode(cloud, "gw-8"))

        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is CloudDetailsFragment })
        // The single scan must lead to exactly one registration in the cloud.
        assertEquals(1, cloud.registrations().size)
        val details = ScrollDetailBinding.bind(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())
        val connected = app.getString(R.string.cloud_connection_state_connected)
        assertTrue(idleUntil { details.summarySection.secondaryText.text.toString() == connected })
        assertEquals("thing-gw-8", details.thirdText.text.toString())
        assertEquals("cust-1", details.secondText.text.toString())
    }
}
