package de.valtalor.connect.app

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.startup.InitializationProvider
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import org.robolectric.shadows.ShadowNetwork
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.pairing2.PairingViewModel3
import app.device4.ServiceBinder
import app.pairing2.ProvisioningViewModel
import capability.Capability
import cloudstandin.CloudStandIn
import com.google.protobuf.CodedOutputStream
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import de.valtalor.core.services.cloud.model.CloudConnectionState
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provisioning.KeyStoreCredentialsProvider
import scannerstandin.ScannerStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.zip.GZIPOutputStream

/**
 * What the screen tests share: the background service started and bound as the app's connector binds it, a
 * scanner stand-in paired through the app's own pairing, and the app registered with the cloud stand-in.
 */
object ScreensRig {

    val app get() = RuntimeEnvironment.getApplication() as PgApplication

    /** Starts the service with Bluetooth, camera and their permissions present, and lets the app bind it. */
    fun startService(): ServiceBinder {
        // Android creates the app's content providers (WorkManager's initializer among them) at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valtalor.connect.androidx-startup")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
        // The device is online: Android reports the network to the callbacks the app registered.
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo())
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        return service.binder
    }

    /** The app works on Rx threads: turn the main looper until [done] or [timeoutMs] have passed. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(30)
        }
        return done()
    }

    /** Opens the supervisor mode dialog of the main screen and confirms it (no password is set). */
    fun enterSupervisorMode(navHost: NavHostFragment) {
        navHost.navController.navigate(R.id.enter_supervisor_mode_dialog)
        assertTrue(idleUntil { navHost.childFragmentManager.fragments.lastOrNull() is DialogFragment })
        val dialog = (navHost.childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val supervisor = ViewModelProvider(navHost.requireActivity())[PairingViewModel3::class.java]
        assertTrue(idleUntil { supervisor.deviceConnected.value == true })
    }

    /** Pairs [name] as the app pairs a scanner whose pairing code it read. */
    fun pairScanner(binder: ServiceBinder, name: String, address: String, vararg capabilities: Capability): ScannerStandIn {
        val scanner = ScannerStandIn(name, setOf(Capability.BarcodeV1, *capabilities), address)
        scanner.advertise()
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        assertTrue(idleUntil { parameters.values().isNotEmpty() })
        val statuses = binder.networkStore.observeConnectionStatus().test()
        binder.networkStore.startPairing(parameters.values().single().bleScanParameters)
        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
        return scanner
    }

    /** Trusts the stand-in cloud's CA, as the app trusts the cloud's root CA. */
    fun trust(cloud: CloudStandIn) {
        File(app.filesDir, KeyStoreCredentialsProvider.ROOT_CA_FILE_NAME).writeText(cloud.caPem())
    }

    /** A bulk registration QR code for the stand-in cloud. */
    fun registrationCode(cloud: CloudStandIn, gateway: String) =
        """{"provisioning_type":"bulk","token":"tok-$gateway","base_url":"${cloud.registrationBaseUrl()}",
            "gateway_id":"$gateway","customer_id":"cust-1","registration_path":"/register","profile":"stage"}"""

    /** Registers the app with the stand-in cloud, as a scanned registration code does. */
    fun register(cloud: CloudStandIn, gateway: String) {
        val provisioning = ProvisioningViewModel(app)
        provisioning.beginScan()
        provisioning.onQrCodeScanned(registrationCode(cloud, gateway))
        assertTrue(idleUntil { provisioning.qrResultOf.value?.get() == true })
    }

    /**
     * The device settings the cloud pushed on an earlier connection, as the app keeps them (gzip, base64) and
     * reads them at start.
     */
    fun keepDeviceSettings(settings: ByteArray) {
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(settings) } }.toByteArray()
        app.keyValueStorageService.putString("device_settings_store_key", Base64.getEncoder().encodeToString(zipped))
    }

    /** The cloud's device settings (DeviceCyreNex) turning photo reports and/or charger beacons on. */
    fun deviceSettings(photoReports: Boolean, chargerBeacons: Boolean): ByteArray {
        val parameters = mutableListOf<Pair<Int, ByteArray>>()
        // charger_event_parameters (2) { enabled (1) = TRISTATE_ENABLED, time_window_seconds (2) }
        if (chargerBeacons) parameters += 2 to varints(1 to 1, 2 to 60)
        // photo_report_parameters (5) { enabled (1) = TRISTATE_ENABLED }
        if (photoReports) parameters += 5 to varints(1 to 1)
        // DeviceCyreNex { payload (1) { settings (1) { parameters (1) { ... } } } }
        return message(1 to message(1 to message(1 to message(*parameters.toTypedArray()))))
    }

    private fun varints(vararg fields: Pair<Int, Int>): ByteArray = bytes { out -> fields.forEach { out.writeInt32(it.first, it.second) } }

    private fun message(vararg fields: Pair<Int, ByteArray>): ByteArray = bytes { out -> fields.forEach { out.writeByteArray(it.first, it.second) } }

    private fun bytes(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        write(out)
        out.flush()
        return bytes.toByteArray()
    }
}
