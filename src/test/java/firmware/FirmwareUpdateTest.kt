/*
 * Drives firmware updates of a simulated scanner end to end under Robolectric. Before each test
 * the service is created and registered for binding. pairedIotScanner then advertises a
 * ScannerStandIn and pairs it through the service's connection controller. An update from a zipped
 * package in the app's raw resources starts either through startUpdate or through the update view
 * model. Waits poll with idleUntil, which moves the main looper's clock on and sleeps in turn, and
 * the assertions read the emitted update states, the connection statuses and the scanner object's
 * SMP record.
 */
package firmware

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.device.message.Request
import app.device.message.StatusCode
import app.device4.BluetoothConnectionController
import app.filedata.ZipArchiveReader
import app.device4.ServiceBinder
import app.pairing2.FirmwareUpdateViewModel
import app.profiles.ProfileSync
import app.pairing2.UpdateState as ScreenState
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import de.valtalor.core.utils.velmerix.DfuZipParser
import de.valtalor.core.utils.velmerix.FirmwareStagingError
import io.runtime.velmerix.dfu.FirmwareUpgradeManager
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
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/** Firmware update of the scanner through the app's update presenter, over SMP to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private lateinit var binder: ServiceBinder
    private val controller get() = binder.networkStore as BluetoothConnectionController

    @Before
    fun startService() {
        // BLE support, the scan and connect permissions, an enabled adapter and an empty
        // restrictions bundle are all set before the service is created below, so its creation
        // already finds them.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        binder = service.binder
        // Screens reach the service through the app's service connector, which binds it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
    }

    /**
     * Advances the main looper's clock by the given seconds, one by default, running every task
     * that falls due in that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** BLE runs on the main looper, the update's timers on Rx threads: turn the looper until [done]. */
    private fun idleUntil(seconds: Long = 60, done: () -> Boolean) {
        // The deadline is wall-clock time while each round moves the looper's clock by a full
        // second and then sleeps 50 ms; for example, seconds = 150 gives 150 000 ms, and looper
        // time runs up to about twenty times faster than that.
        val deadline = System.currentTimeMillis() + seconds * 1000
        // On timeout the loop simply ends without failing, and the caller's assertions then report
        // the state that was reached.
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        idle()
    }

    private fun pairedIotScanner(vararg more: Capability): ScannerStandIn {
        // The scanner starts on 1.9.0 firmware with the barcode capability plus any extras the
        // test passes, and it advertises before the service looks for it.
        val scanner = ScannerStandIn("M3-100201", setOf(Capability.BarcodeV1, *more))
        scanner.firmwareRevision = "iot-v1.9.0/iot-v1.9.0"
        scanner.advertise()
        // The auth source turns an intent carrying the advertising name into scan parameters, and
        // awaitCount blocks the test thread until that first value arrives.
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        parameters.awaitCount(1)
        // Subscribed before startPairing, so the observer is in place before pairing begins.
        val statuses = controller.observeConnectionStatus().test()
        controller.startPairing(parameters.values().single().bleScanParameters)
        idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected }
        assertTrue(scanner.isConnected)
        return scanner
    }

    private fun raw(name: String) = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${app.packageName}/raw/$name"

    /**
     * Unzips a raw package into a map from entry name to bytes. A null from nextEntry ends the
     * sequence, and readBytes reads only the current entry. If an entry name repeats, the bytes
     * read last are kept.
     */
    private fun packageImages(name: String): Map<String, ByteArray> =
        ZipInputStream(app.contentResolver.openInputStream(Uri.parse(raw(name)))).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
        }

    /**
     * Asks the store for the package's info, waits for that single to finish while turning the
     * looper, and hands the value back to saveProfile. The returned observer was subscribed first,
     * so it holds the update states from the start.
     */
    private fun startUpdate(packageName: String): io.reactivex.rxjava3.observers.TestObserver<UpdateState> {
        val store = binder.clockSource
        val states = store.observeProfiles().test()
        val info = store.getProfile(raw(packageName)).test()
        // await with a 10 ms timeout returns true once the single has terminated, so each poll
        // blocks the test thread only briefly.
        idleUntil { info.await(10, TimeUnit.MILLISECONDS) }
        store.saveProfile(info.values().single())
        return states
    }

    @Test
    fun anUpdateFromADfuPackageReachesTheScannerWholeAndItComesBackWithTheNewVersion() {
        val scanner = pairedIotScanner()
        val statuses = controller.observeConnectionStatus().test()

        val states = startUpdate("iot_v1_10_0")
        // The presenter waits the estimated apply time before it looks for the rebooted scanner.
        idleUntil(150) { states.values().last().let { it is UpdateState.Verified || it is UpdateState.Failed } }

        val last = states.values().last()
        assertTrue("$last", last is UpdateState.Verified)
        assertEquals("iot-v1.10.0/iot-v1.10.0", last.startedUpdateInfo?.targetVersion)
        // Along the way the manager reached its CONFIRM state and a Completed state was emitted.
        assertTrue(states.values().any { it is UpdateState.StateChanged && it.newState == FirmwareUpgradeManager.State.CONFIRM })
        assertTrue(states.values().any { it is UpdateState.Completed })
        // Both images of the package arrived whole, were confirmed and run after the reset.
        val images = packageImages("iot_v1_10_0")
        // Slot 0 must hold app.bin and slot 1 net.bin, byte for byte as packed in the same raw
        // package the update used.
        assertArrayEquals(images.getValue("app.bin"), scanner.smp.runningImage(0))
        assertArrayEquals(images.getValue("net.bin"), scanner.smp.runningImage(1))
        assertEquals("iot-v1.10.0/iot-v1.10.0", scanner.firmwareRevision)
        // The scanner dropped the link on reset and the app reconnected to it.
        assertTrue(BluetoothConnectionStatus.DisconnectedAndSearching in statuses.values())
        assertTrue((statuses.values().last() as BluetoothConnectionStatus.Connected).reconnection)
    }

    @Test
    fun aDeviceInfoReadThatFailsAfterTheRebootFailsTheUpdate() {
        val scanner = pairedIotScanner(Capability.DeviceInfoV1)
        val states = startUpdate("iot_v1_10_0")
        // The scanner comes back but refuses to tell its device information.
        scanner.answerStatus = { request ->
            if (request.operationCase == Request.OperationCase.GET_DEVICE_INFO) StatusCode.STATUS_CODE_DEVICE_NOT_READY
            else StatusCode.STATUS_CODE_SUCCESS
        }
        idleUntil(150) { states.values().last() is UpdateState.Failed }

        val failed = states.values().last()
        assertTrue("$failed", failed is UpdateState.Failed)
        // Rebooted was reached and the new revision is running, so the failure lies after the
        // reboot and not in the upload.
        assertTrue(states.values().any { it is UpdateState.Rebooted })
        assertEquals("iot-v1.10.0/iot-v1.10.0", scanner.firmwareRevision)
    }

    @Test
    fun anIncompatiblePackageIsRefusedBeforeAnyUploadWithTheCheckersReason() {
        val scanner = pairedIotScanner()
        val viewModel = FirmwareUpdateViewModel(app)

        // A package for non-IoT scanners, chosen for an IoT scanner.
        viewModel.startFirmwareUpdate(raw("m_unified_v2_18_0"))
        idleUntil { viewModel.fwUpdateState.value is ScreenState.Error }

        val state = viewModel.fwUpdateState.value as ScreenState.Error
        assertEquals(ScreenState.Error.ErrorReason.INCOMPATIBLE_DEVICE_FIRMWARE, state.reason)
        assertEquals("v2.18.0", state.updateInfo.targetVersion)
        // Cross-checks that the compatibility checker, given the current and target versions
        // carried on the error, yields the same status the screen reported.
        assertEquals(FirmwareUpdateStatus.INCOMPATIBLE_DEVICE_FIRMWARE,
            FirmwareCompatibilityChecker().checkCompatibility(state.updateInfo.currVersion, state.updateInfo.targetVersion))
        assertTrue(scanner.smp.requests.isEmpty())
    }

    @Test
    fun anUploadInterruptedByADroppedLinkReportsTheFailure() {
        val scanner = pairedIotScanner()
        scanner.smp.dropLinkAtUploadOffset = 600

        val states = startUpdate("iot_v1_10_0")
        idleUntil { states.values().last() is UpdateState.Failed }

        val failed = states.values().last() as UpdateState.Failed
        // failedState records the manager's state when the failure hit, here the upload, which had
        // already reported progress.
        assertEquals(FirmwareUpgradeManager.State.UPLOAD, failed.failedState)
        assertTrue(states.values().any { it is UpdateState.ProgressChanged })
        assertEquals("iot-v1.9.0/iot-v1.9.0", scanner.firmwareRevision)
        assertEquals(null, scanner.smp.runningImage(0))
    }

    @Test
    fun theDfuPackageParserTakesTheImagesItsManifestListsAndRefusesAPackageMissingOne() {
        val parser = DfuZipParser(ZipArchiveReader())
        val shipped = app.contentResolver.openInputStream(Uri.parse(raw("iot_v1_10_0")))!!.use { it.readBytes() }
        val images = parser.extract(shipped)
        assertEquals(setOf(0, 1), images.keys)
        assertArrayEquals(packageImages("iot_v1_10_0").getValue("net.bin"), images[1])

        // The zip holds only a manifest naming app.bin. use closes the ZipOutputStream, which
        // writes the central directory, before toByteArray copies the bytes.
        val broken = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                zip.putNextEntry(java.util.zip.ZipEntry("manifest.json"))
                zip.write("""{"formatVersion": 0, "files": [{"file": "app.bin", "image_index": 0}]}""".toByteArray())
            }
        }.toByteArray()
        val refused = runCatching { parser.extract(broken) }.exceptionOrNull()
        assertTrue("$refused", refused is java.io.FileNotFoundException && refused.message!!.contains("app.bin"))
    }

    @Test
    fun aRefusedEraseFailsTheUpdateBeforeAnyUploadAndCountsAsAFailedAttempt() {
        val scanner = pairedIotScanner()
        // Every request with group 1 and id 5 is answered with error code 6, and returning null
        // lets all other requests through.
        scanner.smp.refuse = { if (it.group == 1 && it.id == 5) 6 else null }

        val states = startUpdate("iot_v1_10_0")
        idleUntil { states.values().last() is UpdateState.Failed }

        val failed = states.values().last() as UpdateState.Failed
        assertTrue("${failed.error}", failed.error is FirmwareStagingError)
        assertTrue(scanner.smp.requests.none { it.group == 1 && it.id == 1 })
        // The update history counts the failed attempt for this scanner and these versions.
        val history = binder.profileRepository as ProfileSync
        // Re-queries the history on each call, keyed by old version, new version and the scanner's
        // serial taken from the started update.
        val attempts = { history.getResultCode("iot-v1.9.0/iot-v1.9.0", "iot-v1.10.0/iot-v1.10.0", failed.startedUpdateInfo!!.serialNumber).blockingGet() }
        // Polled because the count may be stored after Failed is seen; if it never reads 1 within
        // 10 s, the assertion below fails.
        idleUntil(10) { attempts() == 1 }
        assertEquals(1, attempts())
    }
}
