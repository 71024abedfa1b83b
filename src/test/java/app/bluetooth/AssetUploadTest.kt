package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import app.device4.BluetoothConnectionController
import app.device4.ServiceBinder
import app.di2.AppModule
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import org.junit.Assert.assertArrayEquals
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
import java.io.File
import java.time.Duration

/** Asset files go to the scanner's file system through the app's FsManager (MCUmgr FS over SMP). */
@RunWith(RobolectricTestRunner::class)
class AssetUploadTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder
    /**
     * The binder's networkStore is cast to the controller, whose startPairing and connection
     * statuses the tests use.
     */
    private val controller get() = binder.networkStore as BluetoothConnectionController

    @Before
    fun startService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        binder = Robolectric.buildService(ValtaLorService::class.java).create().get().binder
    }

    /**
     * Each turn moves the main looper clock one second. There is no return value, so a timeout
     * shows only as a failing assertion afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    private fun pairedDisplayScanner(
        scanner: ScannerStandIn = ScannerStandIn("MDMR-100301", setOf(Capability.BarcodeV1, Capability.DisplayV1)),
    ): ScannerStandIn {
        scanner.advertise()
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        parameters.awaitCount(1)
        // Subscribed before startPairing, so every status of this pairing is recorded.
        val statuses = controller.observeConnectionStatus().test()
        controller.startPairing(parameters.values().single().bleScanParameters)
        idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected }
        return scanner
    }

    @Test
    fun anAssetFileReachesTheScannerAndReadsBack() {
        val scanner = pairedDisplayScanner()
        // The file transfer as the app's module builds it for FileUploader.
        val files = AppModule().provideFsManagerHelper(controller)
        val uploads = RxJavaBridge.toV3Observable(files.observeStates()).test()
        val downloads = RxJavaBridge.toV3Observable(files.observeEvents()).test()
        // Byte i is i * 13 cut to a signed byte: i = 10 gives 130, stored as -126.
        val layout = ByteArray(700) { (it * 13).toByte() }

        files.sendData("/lfs/de_keylayout.bin", layout)
        idleUntil { uploads.values().last() == FileUploadStatus.Complete }

        assertArrayEquals(layout, scanner.smp.files["/lfs/de_keylayout.bin"])
        // At least one progress state with current below total must come before completion.
        assertTrue(uploads.values().any { it is FileUploadStatus.InProgress && it.current < it.total })

        // Reading it back, and a file the scanner does not have.
        files.setTarget("/lfs/de_keylayout.bin")
        idleUntil { downloads.values().last() is FileDownloadStatus.Completed }
        assertArrayEquals(layout, (downloads.values().last() as FileDownloadStatus.Completed).data)
        files.setTarget("/lfs/checksum.json")
        idleUntil { downloads.values().last() is FileDownloadStatus.Error }
        assertTrue((downloads.values().last() as FileDownloadStatus.Error).error.message!!.contains("NO_ENTRY"))
        // Two requests with group 8, op 0 and offset 0: one for each setTarget above.
        assertEquals(2, scanner.smp.requests.count { it.group == 8 && it.op == 0 && it.payload["off"] == 0L })
    }

    @Test
    fun aDisplayScannerGetsTheAppsFontsAndKeyLayoutsOnce() {
        // A display scanner (serial prefix MDMR) that takes device assets; the service's FileUploader starts on connection.
        val scanner = ScannerStandIn(
            "MDMR-100302", setOf(Capability.BarcodeV1, Capability.DisplayV1, Capability.DeviceAsset), serialNumber = "MDMR-100302",
        )
        pairedDisplayScanner(scanner)
        // A relative path, so the shipped assets are read from the module's source tree; the test
        // needs the module directory as its working directory.
        val shipped = File("src/main/assets/asset_files")
        val checksum = File(shipped, "checksum.json").readBytes()
        val font = File(shipped, "fonts/DejaVuSans.ttf").readBytes()
        val layout = File(shipped, "keylayouts/de_keylayout.bin").readBytes()
        // The checksum file goes up last, once the fonts and key layouts are on the scanner.
        idleUntil { scanner.smp.files["/lfs/checksum.json"]?.contentEquals(checksum) == true }

        // Only these three files reach the scanner.
        assertEquals(setOf("/lfs/DejaVuSans.ttf", "/lfs/de_keylayout.bin", "/lfs/checksum.json"), scanner.smp.files.keys)
        assertArrayEquals(font, scanner.smp.files["/lfs/DejaVuSans.ttf"])
        assertArrayEquals(layout, scanner.smp.files["/lfs/de_keylayout.bin"])
        // The write count is kept for comparison after the reconnection.
        val writes = scanner.smp.requests.count { it.group == 8 && it.op == 2 }
        // A lambda, so each call counts again.
        val checksumReads = { scanner.smp.requests.count { it.group == 8 && it.op == 0 && it.payload["name"] == "/lfs/checksum.json" && it.payload["off"] == 0L } }
        // The checksum file was read from offset 0 once during the first connection.
        assertEquals(1, checksumReads())

        // The scanner goes out of range and comes back: its checksums match, so nothing is sent again.
        val statuses = controller.observeConnectionStatus().test()
        scanner.smp.dropLink()
        scanner.dropLink()
        scanner.advertise(connectionType = 1)
        // Waits for a Connected status flagged as a reconnection, and for the second checksum
        // read.
        idleUntil { (statuses.values().last() as? BluetoothConnectionStatus.Connected)?.reconnection == true && checksumReads() == 2 }
        // Time for the checksum file to come down and, were anything missing, for an upload to start.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        assertEquals(2, checksumReads())
        // The write count is unchanged, so nothing was uploaded after the reconnection.
        assertEquals(writes, scanner.smp.requests.count { it.group == 8 && it.op == 2 })
    }
}
