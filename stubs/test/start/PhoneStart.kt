/*
 * THE START COMMAND, not app code and not part of the test run (its name matches no test pattern): the app as a
 * phone runs it, under Robolectric, the app's host here. Started by
 *     mvn -B test -Dtest=PhoneStart -Dsurefire.failIfNoSpecifiedTests=false
 * it creates PgApplication, starts LauncherActivity and every activity the app starts after it, with the scanner
 * stand-in (stubs/test/scannerstandin) in range and advertising, and the cloud stand-ins on loopback. It prints each
 * screen shown and saves a picture of it under target/screens/. The stand-in reads the pairing code off the screen,
 * as a user's scanner would, and advertises the name it carries, so the app pairs with it. It runs until stopped
 * (Ctrl-C), or for -Dstart.seconds=N seconds.
 */
package start

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidkeystore.AndroidKeyStoreStandIn
import capability.Capability
import cloudstandin.CloudStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ResultMetadataType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import de.valtalor.connect.PgApplication
import de.valtalor.connect.app.main.LauncherActivity
import de.valtalor.coreui.R
import de.valtalor.core.services.ValtaLorService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import provisioning.KeyStoreCredentialsProvider
import scannerstandin.ScannerStandIn
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PhoneStart {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private val running = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        // The phone: Bluetooth LE on and allowed, no managed configuration.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())

        // The cloud on loopback: the app trusts its CA, and a registration code for it is printed.
        AndroidKeyStoreStandIn.install()
        val cloud = CloudStandIn()
        File(app.filesDir, KeyStoreCredentialsProvider.ROOT_CA_FILE_NAME).writeText(cloud.caPem())
        println("Cloud registration code: {\"provisioning_type\":\"bulk\",\"token\":\"tok-1\",\"base_url\":\"${cloud.registrationBaseUrl()}\"," +
            "\"gateway_id\":\"gw-1\",\"customer_id\":\"cust-1\",\"registration_path\":\"/register\",\"profile\":\"stage\"}")

        // Android starts the app's background service when the app binds it, and reports the network as up.
        val serviceIntent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, ValtaLorService::class.java), service.onBind(serviceIntent))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

        val scanner = ScannerStandIn("MARK3-STANDIN", Capability.values().toSet(), serialNumber = "M3100042")
        scanner.advertise()
        val pictures = File("target/screens").apply { mkdirs() }
        val stopAt = System.getProperty("start.seconds")?.toLong()?.let { System.currentTimeMillis() + it * 1000 }

        start(Intent(app, LauncherActivity::class.java))
        var screen = ""
        var seen = ""
        var seenSince = 0L
        var shownCount = 0
        while (stopAt == null || System.currentTimeMillis() < stopAt) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            shadowOf(app).nextStartedActivity?.let { start(it) }
            running.filter { it.get().isFinishing }.forEach { running.remove(it.pause().stop().destroy()) }
            val top = running.lastOrNull()?.get() ?: continue
            val view = top.window.decorView
            if (view.width == 0) continue
            val now = describe(top) + if (scanner.isConnected) " > ScannerConnected" else ""
            if (now != seen) seenSince = System.currentTimeMillis().also { seen = now }
            val dialogs = (top as? FragmentActivity)?.let { dialogsShown(it.supportFragmentManager.fragments) }.orEmpty()
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                dialogs.mapNotNull { it.dialog?.window?.decorView }.filter { it.width > 0 }.forEach {
                    canvas.save()
                    canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
                    it.draw(canvas)
                    canvas.restore()
                }
            }
            // The user confirms a dialog that asks for it (the pairing requirements, once), after reading it.
            if (System.currentTimeMillis() - seenSince > 3000) dialogs.firstNotNullOfOrNull {
                it.dialog?.findViewById<View>(R.id.confirmButton)
            }?.let {
                println("The user confirms the dialog")
                it.performClick()
            }
            // A screen is shown once it has stayed for three seconds, when what it loads has come in.
            if (now != screen && System.currentTimeMillis() - seenSince > 3000) {
                screen = now
                val file = File(pictures, "%02d-%s.png".format(++shownCount, now.replace(" > ", "-")))
                file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen: $now (picture: $file)")
            }
            if (!scanner.isConnected && now == screen) pairingName(picture)?.let { name ->
                println("The scanner read the pairing code and advertises $name")
                scanner.advertise(advertisedName = name)
            }
        }
    }

    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        running += Robolectric.buildActivity(type, intent).setup()
    }

    /** The activity, the fragment its navigation host shows, and a dialog shown over them. */
    private fun describe(activity: Activity): String {
        fun shown(fragments: List<Fragment>): List<Fragment> = fragments.filter { it.isResumed }.flatMap {
            when {
                it is NavHostFragment -> listOfNotNull(it.childFragmentManager.primaryNavigationFragment) +
                    shown(it.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()) +
                    shown(it.childFragmentManager.fragments.filterIsInstance<DialogFragment>())
                it is DialogFragment -> listOf(it)
                else -> shown(it.childFragmentManager.fragments)
            }
        }
        val fragments = (activity as? FragmentActivity)?.let { shown(it.supportFragmentManager.fragments) }.orEmpty()
        return (listOf(activity.javaClass.simpleName) + fragments.map { it.javaClass.simpleName }).joinToString(" > ")
    }

    private fun dialogsShown(fragments: List<Fragment>): List<DialogFragment> = fragments.filter { it.isResumed }.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + dialogsShown(it.childFragmentManager.fragments)
    }

    /** What a scanner's camera reads off the screen: the name in a pairing code ("!PEP" frame), if one is shown. */
    private fun pairingName(picture: Bitmap): String? {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val result = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (notFound: Exception) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val bytes = (result.resultMetadata?.get(ResultMetadataType.BYTE_SEGMENTS) as? List<ByteArray>)?.reduce { a, b -> a + b }
        if (bytes == null || bytes.size < 30 || String(bytes, 0, 4, Charsets.US_ASCII) != "!PEP") return null
        // After the 21-byte header: start code, step, command, index, text field (04 27 41), text length, text.
        val length = ByteBuffer.wrap(bytes, 21 + 7, 2).short.toInt()
        return String(bytes, 21 + 9, length, Charsets.ISO_8859_1)
    }
}
