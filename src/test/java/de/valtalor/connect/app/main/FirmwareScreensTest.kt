package de.valtalor.connect.app.main

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.device4.BluetoothConnectionController
import app.device4.ServiceBinder
import app.pairing2.FirmwareUpdateViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.InfoScrollBinding
import app.ui.binding.MessageBinding
import app.ui.binding.ResultScrollBinding
import capability.Capability
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertArrayEquals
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
import scannerstandin.ScannerStandIn
import java.time.Duration
import java.util.zip.ZipInputStream

/**
 * The firmware screens of the main activity, driving an update of the stand-in scanner. Each case runs in a class
 * of its own (a fresh JVM): the app's Rx chains of one case outlive its Robolectric application and disturb the next.
 */
@RunWith(RobolectricTestRunner::class)
abstract class FirmwareScreensSteps {

    /**
     * A getter, so it always returns the current test's application.
     */
    protected val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * Set only in startAndBindService; pairedIotScanner reads it, so pairing must happen inside a
     * test.
     */
    private lateinit var binder: ServiceBinder

    @Before
    fun startAndBindService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // An empty restrictions bundle: no managed configuration values.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        // create() runs only onCreate; the binder is kept for the pairing helper.
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        binder = service.binder
        // Under Robolectric the activity's bind for this intent gets this service's binder only
        // after this registration.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))
    }

    /** BLE runs on the main looper, the update's timers on Rx threads: turn the looper until [done]. */
    protected fun idleUntil(seconds: Long = 60, step: () -> Unit = {}, done: () -> Boolean): Boolean {
        // A real-time deadline, because the update's timers run on Rx threads that follow the wall
        // clock.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass moves the looper clock one second ahead, then calls step (the progress
            // test samples the bar there), then sleeps 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            step()
            Thread.sleep(50)
        }
        // Checked once more so that a condition met in the final pass still counts.
        return done()
    }

    protected fun pairedIotScanner(): ScannerStandIn {
        val scanner = ScannerStandIn("M3-100301", setOf(Capability.BarcodeV1))
        // The chosen packages are checked against this revision: the progress test expects
        // iot_v1_10_0 to count as an update, and the other test expects m_unified_v2_18_0 to be
        // incompatible.
        scanner.firmwareRevision = "iot-v1.9.0/iot-v1.9.0"
        scanner.advertise()
        // The cast requires the binder's networkStore to be a BluetoothConnectionController.
        val controller = binder.networkStore as BluetoothConnectionController
        val parameters = binder.authSource.parse(Intent().putExtra("advertising_name_extra", scanner.name)).test()
        // awaitCount waits on the test thread without turning the looper and does not fail on
        // timeout; single() below fails if no parameters arrived.
        parameters.awaitCount(1)
        // Subscribed before startPairing so that the Connected status cannot be missed.
        val statuses = controller.observeConnectionStatus().test()
        controller.startPairing(parameters.values().single().bleScanParameters)
        assertTrue(idleUntil { statuses.values().lastOrNull() is BluetoothConnectionStatus.Connected })
        return scanner
    }

    protected fun raw(name: String) = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${app.packageName}/raw/$name"

    /**
     * Both helpers look up the nav host by id on each call, so they follow the current
     * destination; screen() throws if no primary fragment is set.
     */
    protected fun ActivityController<MainActivity>.navController() =
        (get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    protected fun ActivityController<MainActivity>.screen() =
        (get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Opens the firmware overview as the home screen does and picks [packageName] in the file chooser. */
    protected fun chooseFirmwareFile(packageName: String): Pair<ActivityController<MainActivity>, ResultScrollBinding> {
        // A fresh activity per call; setup takes it to resumed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Navigates with the action the status icons provide, then idles so the navigation
        // completes before the destination check.
        controller.navController().navigate(StatusIcons.actionGoToFirmware())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.firmwareOverviewFragment, controller.navController().currentDestination?.id)
        val overview = ResultScrollBinding.bind(controller.screen())

        // Tapping the result field must launch a chooser that wraps ACTION_GET_CONTENT;
        // nextStartedActivityForResult takes that launch from the shadow's queue.
        overview.resultField.performClick()
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val getContent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.action)
        // Delivers the raw package as the chooser's result, keyed by the chooser intent so it
        // reaches the launcher that is waiting for it.
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(raw(packageName))))
        return controller to overview
    }

    /**
     * Binds MessageBinding onto the result field view itself, where the reason text is read.
     */
    protected fun ResultScrollBinding.shownResult() = MessageBinding.bind(resultField)

}

class FirmwareScreensTest : FirmwareScreensSteps() {

    @Test
    fun aChosenFileIsCheckedConfirmedAndItsProgressRunsToFinishedWhileTheScannerTakesTheImage() {
        val scanner = pairedIotScanner()
        val (controller, overview) = chooseFirmwareFile("iot_v1_10_0")

        // Checked against the scanner's version: an update, ready to start.
        assertTrue(idleUntil { overview.firstSection.cancelButton.isEnabled })
        // state_input_success in the drawable state is how the field marks a passed check.
        assertTrue(overview.resultField.drawableState.contains(R.attr.state_input_success))
        // This button leads to the start dialog that is checked next.
        overview.firstSection.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirmed in the start dialog.
        assertEquals(R.id.startFirmwareUpdateDialog, controller.navController().currentDestination?.id)
        // Exactly one DialogFragment must be showing; single() fails otherwise.
        val confirm = (controller.get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming navigates to update_finished_fragment, which also hosts the progress views
        // read below.
        assertEquals(R.id.update_finished_fragment, controller.navController().currentDestination?.id)

        // The progress screen follows the update until it is finished.
        val progress = { InfoScrollBinding.bind(controller.screen()) }
        val shown = mutableListOf<Int>()
        val events = ViewModelProvider(controller.get())[FirmwareUpdateViewModel::class.java].firmwareUpdateEvents
        // Waits up to 150 s; each pass records the bar's value, so later checks can see
        // intermediate steps and a failure message can list them.
        val finished = idleUntil(150, step = { shown.add(progress().progressBar.progress) }) { progress().progressBar.progress == 100 }
        // On failure the message shows the distinct sampled values and the last update event, to
        // show where the run stopped.
        assertTrue("${shown.distinct()} ${events.value}", finished)
        assertFalse(progress().progressBar.isIndeterminate)
        // At least one sample strictly between 0 and 100 proves the bar moved through the update
        // instead of showing only the end state.
        assertTrue(shown.any { it in 1..99 })
        assertEquals(app.getString(R.string.progress, 100), progress().thirdLabel.text.toString())
        // The shown version now follows the iot_v1_10_0 package and no longer the scanner's
        // iot-v1.9.0.
        assertEquals("iot-v1.10.0/iot-v1.10.0", progress().secondLabel.text.toString())
        // Reads every entry of the same raw package into a map from name to bytes; readBytes reads
        // only up to the end of the current entry.
        val images = ZipInputStream(app.contentResolver.openInputStream(Uri.parse(raw("iot_v1_10_0")))).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
        }
        // The scanner's running image 0 must equal the package's app.bin byte for byte.
        assertArrayEquals(images.getValue("app.bin"), scanner.smp.runningImage(0))
        // The screen is still the finished one, with no navigation away after reaching 100 %.
        assertEquals(R.id.update_finished_fragment, controller.navController().currentDestination?.id)
    }
}

class FirmwareIncompatibleFileTest : FirmwareScreensSteps() {

    @Test
    fun anIncompatibleFileShowsItsReasonAndStartsNothing() {
        val scanner = pairedIotScanner()
        // A package for non-IoT scanners, chosen for an IoT scanner.
        val (controller, overview) = chooseFirmwareFile("m_unified_v2_18_0")

        // The field waits for the error state instead of success; then the shown message must be
        // the incompatible-image string.
        assertTrue(idleUntil { overview.resultField.drawableState.contains(R.attr.state_input_error) })
        assertEquals(app.getString(R.string.firmware_incompatible_fw_image_message),
            overview.shownResult().messageText.text.toString())
        // Neither section's button is enabled, so no update can be started from the overview.
        assertFalse(overview.firstSection.cancelButton.isEnabled)
        assertFalse(overview.secondSection.cancelButton.isEnabled)
        // The app stays on the overview; no start dialog was opened.
        assertEquals(R.id.firmwareOverviewFragment, controller.navController().currentDestination?.id)
        // Empty even after pairing and the check, so nothing was sent to the scanner over SMP.
        assertTrue(scanner.smp.requests.isEmpty())
    }
}
