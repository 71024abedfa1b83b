/*
 * Runs a worker shift through the performance screens with a paired scanner. In supervisor mode it
 * switches shift tracking and goals on, saves goals, and starts a shift through its confirmation
 * dialog. It counts scans from the scanner and then from the app's test device, stops the shift,
 * and checks the report and back navigation. barcode builds the scanner's barcode notification as
 * raw protobuf bytes. The binder from startService is set up before each test and used throughout,
 * both for pairing and for reading the preference store.
 */
package de.valtalor.connect.app.main.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.device.message.DeviceMessage2
import app.device4.ServiceBinder
import app.ui.binding.FormScrollBinding
import app.ui.binding.PerformanceScrollBinding
import app.ui.binding.PerformanceSummaryBinding
import com.google.protobuf.CodedOutputStream
import de.valtalor.connect.R
import de.valtalor.connect.app.ScreensRig
import de.valtalor.connect.app.ScreensRig.app
import de.valtalor.connect.app.ScreensRig.idleUntil
import de.valtalor.connect.app.main.MainActivity
import de.valtalor.connect.app.main.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class WorkerPerformanceScreenTest {

    private lateinit var binder: ServiceBinder

    @Before
    fun startService() {
        binder = ScreensRig.startService()
    }

    /** The scanner's barcode notification: barcode (2) { value (2) }. */
    private fun barcode(value: String): DeviceMessage2 {
        // Writes one length-delimited field: the tag (number << 3) | 2, the length, then the
        // bytes. flush is needed because CodedOutputStream buffers its output.
        fun field(number: Int, bytes: ByteArray) = ByteArrayOutputStream().also {
            CodedOutputStream.newInstance(it).apply { writeByteArray(number, bytes); flush() }
        }.toByteArray()
        // For "4006381333931" the inner field is 0x12, 13 and the 13 digits (15 bytes), and the
        // outer one is 0x12, 15 and those 15 bytes, 17 bytes in all.
        return DeviceMessage2.newBuilder().mergeFrom(field(2, field(2, value.toByteArray()))).build()
    }

    @Test
    fun aShiftStartedOnTheScreenCountsAScanAndItsReportShowsIt() {
        val scanner = ScreensRig.pairScanner(binder, "MARK3-PERF", "C0:FF:EE:00:00:31")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        // Falls back to the last added child fragment while no primary navigation fragment is set.
        val current = { navHost.childFragmentManager.primaryNavigationFragment ?: navHost.childFragmentManager.fragments.last() }

        // In supervisor mode tracking is switched on and a goal of 5 scans set on the goals screen.
        ScreensRig.enterSupervisorMode(navHost)
        nav.navigate(R.id.workerPerformanceFragment)
        nav.navigate(R.id.action_workerPerformanceFragment_to_performanceSettingsFragment)
        assertTrue(idleUntil { current() is WorkerPerformanceGoalSettingFragment })
        val form = FormScrollBinding.bind(current().requireView())
        // With shift tracking off, the goals switch and the goal fields are hidden; tracking shows
        // the switch, and goals show the fields.
        assertFalse(form.enableSwitch.isShown || form.scanGoalEditText.isShown)
        form.advancedSwitch.performClick()
        // The advanced switch turns shift tracking on; the effect is read from the service's
        // preference store, not from the form.
        assertTrue(idleUntil { binder.preferenceStore.observeShiftActive().blockingFirst() })
        assertTrue(idleUntil { form.enableSwitch.isShown } && !form.scanGoalEditText.isShown)
        form.enableSwitch.performClick()
        assertTrue(idleUntil { form.avgScanSpeedGoalEditText.isShown && form.scanGoalEditText.isShown && form.stepGoalEditText.isShown })
        form.avgScanSpeedGoalEditText.setText("90")
        form.scanGoalEditText.setText("5")
        form.stepGoalEditText.setText("800")
        // Saving the goals returns to the performance screen; the scan goal of 5 comes back later
        // in the report's hint.
        form.secondaryButton.performClick()
        assertTrue(idleUntil { current() is WorkerPerformanceFragment })

        // Start: the confirmation dialog starts the shift.
        val screen = PerformanceScrollBinding.bind(current().requireView())
        assertTrue(idleUntil { screen.actionButton.isEnabled })
        screen.actionButton.performClick()
        // The confirmation dialog fragment is only added once the main looper runs, so the looper
        // is idled before the last fragment is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val start = navHost.childFragmentManager.fragments.last() as DialogFragment
        (start.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A shift history value appears only once the shift has really started.
        assertTrue(idleUntil { binder.preferenceStore.observeShiftHistory().blockingFirst().value != null })

        scanner.notify(barcode("4006381333931"))
        // Reads the first progress card's count on every call, since the text changes as scans
        // arrive.
        val scans = { screen.firstPerformance.findViewById<TextView>(R.id.progress_card__detail_text)!!.text.toString() }
        assertTrue(idleUntil { scans() == "1" })

        // The app's test device connects in the scanner's place, with no disconnect between: its scan
        // counts, the scanner's no longer does.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        // The connect broadcast is handled before the data broadcast is sent, so the scan is
        // counted for the test device.
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333948"))
        assertTrue(idleUntil { scans() == "2" })
        scanner.notify(barcode("4006381333955"))
        // The result is ignored on purpose: this only gives a wrongly counted scan up to 2 s to
        // show before the count is checked as still 2.
        idleUntil(2_000) { scans() != "2" }
        assertEquals("2", scans())

        // Stop: the shift ends and its report shows the scans against the goal.
        screen.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stop = navHost.childFragmentManager.fragments.last() as DialogFragment
        (stop.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { current() is WorkerPerformanceReportFragment })
        val report = PerformanceSummaryBinding.bind(current().requireView())
        // Two scans were counted: the first from the scanner, the second from the test device.
        assertEquals("2", report.firstPerformance.findViewById<TextView>(R.id.progress_card__detail_text)!!.text.toString())
        // The report's performance views are enabled, so their progress shows.
        assertEquals(View.VISIBLE, report.firstPerformance.findViewById<View>(R.id.progress_card__progress_container)!!.visibility)
        assertEquals(app.getString(R.string.binding_worker_performance_total_scans_goal, 5),
            report.firstPerformance.findViewById<TextView>(R.id.progress_card__hint_text)!!.text.toString())

        // Back leaves the report for the screen, and the screen for the home screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { current() is WorkerPerformanceFragment })
        main.onBackPressedDispatcher.onBackPressed()
        // The second back press leaves the performance screen for the home screen.
        assertTrue(idleUntil { current() is HomeFragment })
    }
}
