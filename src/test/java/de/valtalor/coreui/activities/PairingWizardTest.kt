package de.valtalor.coreui.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.device.message.Request
import capability.Capability
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import de.valtalor.connect.PgApplication
import de.valtalor.coreui.R
import de.valtalor.coreui.pairview.view.Scan2PairView
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import scannerstandin.ScannerStandIn
import scannerstandin.refusePairing
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The pairing wizard as a user goes through it, against the stand-in scanner. Each case runs in a class of its
 * own (a fresh JVM): the app's Rx chains of one case outlive its Robolectric application and disturb the next one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class PairingWizardSteps {

    protected val app get() = RuntimeEnvironment.getApplication() as PgApplication

    @Before
    fun startAndBindService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
    }

    /** Binding and pairing run on Rx threads: turn the main looper until [done] or 30 s have passed. */
    protected fun idleUntil(step: () -> Unit = {}, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        return done()
    }

    protected fun ActivityController<PairingActivity>.navHost() =
        get().supportFragmentManager.findFragmentById(R.id.everset_nav_host_fragment) as NavHostFragment

    protected fun NavController.at() = currentDestination?.id

    /** Opens the wizard and follows it as a user does up to the pairing code; returns the name that code carries. */
    protected fun openWizardUpToThePairingCode(controller: ActivityController<PairingActivity>, visited: MutableList<Int>): String {
        val nav = controller.navHost().navController
        nav.addOnDestinationChangedListener { _, destination, _ -> visited.add(destination.id) }
        assertTrue(idleUntil { nav.at() == R.id.m_bluetooth_setup_requirements || nav.at() == R.id.m_select_device })
        if (nav.at() == R.id.m_bluetooth_setup_requirements) {
            // First start: the requirements are explained once and confirmed.
            val info = controller.navHost().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            info.requireDialog().findViewById<Button>(R.id.confirmButton)!!.performClick()
        }
        assertTrue(idleUntil { nav.at() == R.id.m_select_device })
        assertTrue(R.id.m_setup in visited)
        // The code is drawn once the search for the scanner has started.
        val pairView = { controller.get().findViewById<Scan2PairView>(R.id.pairView) }
        assertTrue("$visited", idleUntil { pairView()?.drawable != null })
        return readPairingName((pairView()!!.drawable as BitmapDrawable).bitmap)
    }

    /** Reads the QR code on screen back with ZXing and takes the name out of its "!PEP" frame. */
    private fun readPairingName(bitmap: android.graphics.Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val result = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        @Suppress("UNCHECKED_CAST")
        val bytes = (result.resultMetadata[ResultMetadataType.BYTE_SEGMENTS] as List<ByteArray>).reduce { a, b -> a + b }
        assertEquals("!PEP", String(bytes, 0, 4, Charsets.US_ASCII))
        val length = ByteBuffer.wrap(bytes).getShort(21 + 7).toInt()
        return String(bytes, 21 + 9, length, Charsets.ISO_8859_1)
    }

}

class PairingWizardTest : PairingWizardSteps() {

    @Test
    fun theWizardShowsThePairingCodeAndClosesOnceTheScannerAdvertisingItIsConnected() {
        val controller = Robolectric.buildActivity(PairingActivity::class.java, Intent(app, PairingActivity::class.java)).setup()
        val visited = mutableListOf<Int>()

        val name = openWizardUpToThePairingCode(controller, visited)
        // The app makes up a ten-digit name when the request names none.
        assertTrue(name, name.matches(Regex("\\d{10}")))
        val scanner = ScannerStandIn(name, setOf(Capability.BarcodeV1, Capability.BatteryStateV1))
        scanner.advertise()

        assertTrue(idleUntil { controller.get().isFinishing })
        assertTrue(R.id.m_connected in visited)
        assertTrue(scanner.isConnected)
    }

}

class PairingRefusalTest : PairingWizardSteps() {

    @Test
    fun aScannerRefusingThePairingLeadsToTheErrorScreenAfterOneRetry() {
        val intent = Intent(app, PairingActivity::class.java)
            .putExtra("wait_for_full_connection_extra", true)
        val controller = Robolectric.buildActivity(PairingActivity::class.java, intent).setup()
        val visited = mutableListOf<Int>()
        val nav = controller.navHost().navController

        val name = openWizardUpToThePairingCode(controller, visited)
        val scanner = ScannerStandIn(name, setOf(Capability.BarcodeV1, Capability.BatteryStateV1))
        scanner.refusePairing()

        // The scanner keeps advertising while the wizard searches for it.
        assertTrue(idleUntil({ if (nav.at() == R.id.m_select_device) scanner.advertise() }) { nav.at() == R.id.m_connection_error })
        assertFalse(scanner.isConnected)
        // Connecting, refused, searched again once, refused again.
        assertEquals(2, visited.count { it == R.id.m_select_device })
        assertTrue(scanner.requests.any { it.operationCase == Request.OperationCase.SUBSCRIBE })
        assertFalse(controller.get().isFinishing)

        // Cancel closes the wizard.
        controller.get().findViewById<Button>(R.id.secondary_button)!!.performClick()
        assertTrue(idleUntil { controller.get().isFinishing })
    }
}
