package de.valtalor.api.receivers

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.device4.PairingInitializer
import app.device4.ServiceBinder
import app.pairing2.PairingViewModel2
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scannerstandin.ScannerStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartPairingBroadcastReceiverTest {

    /**
     * Read through a getter on each access, so it always returns the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * Set in startAndBindService before each test; the first test reaches the network and settings
     * stores through it.
     */
    private lateinit var binder: ServiceBinder

    @Before
    fun startAndBindService() {
        // The receiver path needs BLE present, both Bluetooth runtime permissions granted and the
        // adapter enabled before the service is created.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // An empty restrictions Bundle means no managed configuration values are set.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        // create() runs only the service's onCreate; starting and binding are not driven here.
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        binder = service.binder
        // Under Robolectric a bind for this intent connects only after this registration, and it
        // delivers the result of onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
    }

    /** Binding and pairing run on Rx threads: turn the main looper until [done] or 15 s have passed. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // A wall-clock deadline, because the Rx threads run in real time and not on the looper's
        // clock.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass moves the main looper's clock one second ahead, which runs posted tasks
            // and delayed tasks that come due, then sleeps 20 ms so Rx threads can post more; done
            // is checked once more at the end so a success in the last pass still counts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun startPairingBroadcastStartsPairingWithItsExtras() {
        val scanner = ScannerStandIn("MARK3-BCAST", setOf(Capability.BarcodeV1), "C0:FF:EE:00:00:05")
        scanner.advertise()
        // Subscribed before the broadcast so that no status emitted during pairing is missed; only
        // the last value is checked.
        val statuses = binder.networkStore.observeConnectionStatus().test()

        // Android creates the manifest receiver and hands it the explicit broadcast of the other app.
        val broadcast = Intent().setComponent(ComponentName(app, StartPairingBroadcastReceiver::class.java))
            .putExtra("advertising_name_extra", "MARK3-BCAST")
            .putExtra("timeout_in_ms_extra", 20_000L)
            .putExtra("restartable_extra", false)
        // Called directly on a new instance instead of being delivered through sendBroadcast.
        StartPairingBroadcastReceiver().onReceive(app, broadcast)

        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
        assertTrue(scanner.isConnected)
        // Once connected, the settings store's pairing parameter subject must hold exactly what
        // the extras carried.
        val parameters = (binder.settingsStore as PairingInitializer).getPairingParamsSubject().value!!
        assertEquals("MARK3-BCAST", parameters.bleScanParameters.advertisingName)
        assertEquals(20_000L, parameters.bleScanParameters.scanDuration)
        assertEquals(false, parameters.uiParameters.isRestartable)
    }

    @Test
    fun dismissBroadcastClosesThePairingScreen() {
        val viewModel = PairingViewModel2(app, Intent())
        val events = viewModel.events.test()

        // Unlike the first test, this goes through sendBroadcast, so delivery depends on a
        // receiver registered for this action and category; idle() runs the delivery posted to the
        // main looper.
        app.sendBroadcast(Intent("com.valtalor.api.DISMISS_PAIRING_ACTIVITY").addCategory(Intent.CATEGORY_DEFAULT))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one CANCELED event and nothing else.
        assertEquals(listOf(PairingViewModel2.PairingResult.CANCELED), events.values())
    }
}
