package de.valtalor.connect.app.photo

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.ui.binding.FrameListBinding
import capability.Capability
import cloudstandin.CloudStandIn
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.app
import de.valtalor.connect.app.ScreensRig.idleUntil
import de.valtalor.core.services.cloud.PhotoReportUploadWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import androidkeystore.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoReportScreenTest {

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
    }

    @After
    fun stopCloud() {
        (app.currentComponent as? app.injection.AppComponent2)?.getCloudClient()?.die()
        cloud.close()
    }

    @Test
    fun aReportSessionTakesAPhotoFromTheScannerAndQueuesItsUpload() {
        // The cloud's settings (pushed on an earlier connection and kept by the app) turn the feature on.
        ScreensRig.keepDeviceSettings(ScreensRig.deviceSettings(photoReports = true, chargerBeacons = false))
        val binder = ScreensRig.startService()
        ScreensRig.register(cloud, "gw-photo")
        // The scanner has a camera.
        val scanner = ScreensRig.pairScanner(binder, "MARK3-PHOTO", "C0:FF:EE:00:00:51", Capability.ImageCaptureV2)

        PhotoReportActivity.start(app, title = "Dock 4", description = "Crate dented")
        val started = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(PhotoReportActivity::class.java, started).create()
        val activity = controller.get()
        val screen = FrameListBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The report's content is hidden while the scanner takes the photo.
        var contentWhileCapturing: Int? = null
        ViewModelProvider(activity)[PhotoSessionViewModel::class.java].viewState.observeForever {
            if (it is PhotoSessionViewModel.ViewState.Capturing) contentWhileCapturing = screen.emptyText.visibility
        }
        controller.start().postCreate(null).resume().visible()

        // The scanner takes the photo; the screen shows it and its content and waits for confirmation.
        assertTrue(idleUntil { screen.itemList.adapter?.itemCount == 2 && screen.retryButton.isClickable })
        assertEquals(View.INVISIBLE, contentWhileCapturing)
        assertTrue(screen.emptyText.isShown)
        assertEquals(1, scanner.features.imagesProduced.size)
        screen.retryButton.performClick()
        assertTrue(activity.isFinishing)

        val queued = WorkManager.getInstance(app).getWorkInfosByTag(PhotoReportUploadWorker::class.java.name).get()
        assertEquals(1, queued.size)
    }
}
