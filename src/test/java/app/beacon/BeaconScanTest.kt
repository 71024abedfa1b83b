package app.beacon

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.beacon2.BeaconViewModel
import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.AdvertisingDeviceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scannerstandin.ScannerStandIn
import scannerstandin.ShadowAdvertiserOnAir
import java.time.Duration

/** Charging-beacon telemetry and the lost-and-found scan and ping, through the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdvertiserOnAir::class])
class BeaconScanTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun bluetoothOn() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
    }

    /** The scan runs on Rx threads: turn the main looper until [done] or 20 s have passed. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // idleFor moves the main looper's clock 200 ms forward per turn, so delayed tasks come
        // due. The result is the last check, for the caller to assert.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * True once the app has started at least one LE scan on the shadow scanner.
     */
    private fun scanning() = idleUntil { shadowOf(adapter.bluetoothLeScanner).activeScans.isNotEmpty() }

    @Test
    fun aChargingBeaconIsSeenWithItsBatteryLevel() {
        val beacons = BeaconViewModel(app).beaconsScannerManager.lastPage.test()
        val scanner = ScannerStandIn("MARK3-20001", emptySet())
        assertTrue(scanning())

        scanner.advertiseBeacon(state = 2, battery = 64, temperature = 31)

        assertTrue(idleUntil { beacons.values().isNotEmpty() })
        val beacon = beacons.values().single()
        assertEquals("MARK3-20001", beacon.deviceName)
        with(beacon.chargingTimeSeriesDataList.single()) {
            assertEquals(64, deviceBattery)
            assertEquals(31f, deviceTemperature)
            assertEquals(AdvertisingDeviceState.CHARGING, chargingState)
            assertEquals(scanner.rssi, rssi)
        }
    }

    @Test
    fun lostAndFoundListsAScannerOutOfItsChargerAndPingsIt() {
        val model = BeaconViewModel(app)
        model.startBeaconStream()
        val lost = ScannerStandIn("MARK3-20002", emptySet(), "C0:FF:EE:00:00:02")
        val charging = ScannerStandIn("MARK3-20003", emptySet(), "C0:FF:EE:00:00:03")
        assertTrue(scanning())

        charging.advertiseBeacon(state = 2, battery = 90)
        lost.advertiseBeacon(state = 4, battery = 40)

        assertTrue(idleUntil { model.beaconList.isNotEmpty() })
        // Five more turns after the first entry, so an entry for the charging scanner would have
        // time to arrive before single() is checked.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        // A scanner in its charger is not lost.
        val item = model.beaconList.single()
        assertEquals("MARK3-20002", item.serialNumber)
        // Battery 40 shows as a fraction: 40 / 100 = 0.4.
        assertEquals(0.4f, item.battery, 0.001f)

        model.pingItem(item)

        assertTrue(model.advertisingState.value)
        assertTrue(lost.isPinged())
        assertFalse(charging.isPinged())
        // The ping stops after five seconds.
        assertTrue(idleUntil { !lost.isPinged() })
    }
}
