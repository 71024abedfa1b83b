package app.cloud

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.pairing2.ProvisioningViewModel
import cloudstandin.CloudStandIn
import de.valtalor.connect.PgApplication
import de.valtalor.core.services.ValtaLorService
import de.valtalor.core.services.cloud.model.CloudConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import provisioning.KeyStoreCredentialsProvider
import timber.log.Timber
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test helper: the app as a device runs it for the cloud jobs. Its background service is started
 * and bound, the device is online, and the app trusts the cloud stand-in's CA in place of the
 * cloud's root CA. The app's secure preferences need AndroidKeyStoreStandIn installed first.
 */
class CloudTestApp(val cloud: CloudStandIn) {
    val app get() = RuntimeEnvironment.getApplication() as PgApplication
    val logs = CopyOnWriteArrayList<String>()
    private val logTree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    }
    private var service: ServiceController<ValtaLorService>? = null

    init {
        Timber.plant(logTree)
        File(app.filesDir, KeyStoreCredentialsProvider.ROOT_CA_FILE_NAME).writeText(cloud.caPem())
        // The app runs in its default process (WorkManager runs work in-process only there), and
        // Android creates the app's content providers (WorkManager's initializer) at process start.
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        forgetThePreviousProcess()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valtalor.connect.androidx-startup")
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo())
    }

    /**
     * Each test is a new app process, but androidx.startup and WorkManager keep their instances in
     * statics of the shared JVM: left alone, WorkManager stays bound to the first test's
     * application, and workers of a later test run in that dead app's cloud graph.
     */
    private fun forgetThePreviousProcess() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    fun startService(): ProvisioningService {
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val controller = Robolectric.buildService(ValtaLorService::class.java, intent).create()
        service = controller
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), controller.get().onBind(intent))
        // The device is online: Android reports the network to the callbacks the app registered.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        return controller.get().cloudManager
    }

    /** Registers by a bulk-provisioning QR code, as the registration screen does, and waits until connected. */
    fun provisionByQrCode(gatewayId: String): ProvisioningViewModel {
        val viewModel = ProvisioningViewModel(app)
        viewModel.beginScan()
        viewModel.onQrCodeScanned("""{"provisioning_type":"bulk","token":"tok-1","base_url":"${cloud.registrationBaseUrl()}",
            "gateway_id":"$gatewayId","customer_id":"cust-9","registration_path":"/register","profile":"stage"}""")
        assertTrue(idleUntil { viewModel.connectionStateOf.value == CloudConnectionState.REGISTERED_CONNECTED })
        assertEquals(true, viewModel.qrResultOf.value?.get())
        return viewModel
    }

    /** Turns the main looper until [done] or the timeout has passed. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return done()
    }

    fun awaitPublished(match: (CloudStandIn.Published) -> Boolean): CloudStandIn.Published =
        cloud.awaitPublished({ match(it) }, 20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Simulated scanner (the app's test-device broadcasts): connects with the given serial number. */
    fun connectSimulatedScanner(serial: String) {
        send("TEST_DEVICE_INFO") {
            putExtra("de.valtalor.core.events.providers.EXTRA.DEVICE_INFO", """{"serialNumber":"$serial","firmwareVersion":"3.2"}""")
        }
        send("TEST_SDK_CONNECT")
    }

    fun scan(data: String) = send("TEST_DATA") {
        putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", data)
        putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_SYMBOLOGY", "EAN13")
    }

    private fun send(action: String, fill: Intent.() -> Unit = {}) {
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.$action").apply(fill))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun stop() {
        service?.destroy()
        Timber.uproot(logTree)
        cloud.close()
    }
}
