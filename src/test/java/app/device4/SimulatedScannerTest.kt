/*
 * Checks that the service's simulated scanner answers the test broadcasts for connect, device
 * info, barcode data, a double trigger and disconnect. Each one turns into connection statuses,
 * device streams or outgoing broadcasts. The service is built with an explicit intent, and its
 * binder is taken from onBind. Connection statuses are recorded from the start, so the last one
 * can be read after each step.
 */
package app.device4

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import app.license.SimulatedMarkDevice
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.PgGesture
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The simulated scanner of the service, driven by the test broadcasts another app sends. */
@RunWith(RobolectricTestRunner::class)
class SimulatedScannerTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    private fun send(action: String, fill: Intent.() -> Unit = {}) {
        // The action name is appended to the common test action prefix, and fill adds the extras.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.$action").apply(fill))
        // Ten looper idles with 20 ms sleeps, about 200 ms of real time, give the Rx threads a
        // chance to deliver before the test checks results.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * toTypedArray copies the recorded intents first, so the filter works on a snapshot.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.toTypedArray().filter { it.action == action }

    @Test
    fun testBroadcastsDriveTheSimulatedScanner() {
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        val connection = (service.onBind(intent) as ServiceBinder).networkStore
        val statuses = connection.observeConnectionStatus().test()

        // Before a connection a test barcode has no scanner to come out of.
        send("TEST_DATA") { putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "lost") }
        send("TEST_DEVICE_INFO") {
            putExtra("de.valtalor.core.events.providers.EXTRA.DEVICE_INFO", """{"serialNumber":"MD7","firmwareVersion":"3.2"}""")
        }
        send("TEST_SDK_CONNECT")

        // Device info sent before the connect must show up on the connected device.
        val device = (statuses.values().last() as BluetoothConnectionStatus.Connected).device
        assertTrue(device is SimulatedMarkDevice)
        assertTrue("an MD serial number is a display model", device.hasDisplay())
        assertEquals("MD7" to "3.2", device.deviceInfo.blockingGet().let { it.serialNumber to it.firmwareRevision })
        // Subscribed only after connect, so the earlier "lost" barcode cannot appear here.
        // barcodes must then hold exactly one value.
        val barcodes = device.barcodeEvents.test()
        val unblocked = device.triggerStream.test()

        send("TEST_DATA") {
            putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931")
            putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_SYMBOLOGY", "EAN13")
        }
        send("TEST_DOUBLE_TRIGGER")

        assertEquals(listOf("4006381333931" to "EAN13"), barcodes.values().map { it.barcodeContent to it.barcodeSymbology.raw })
        // The double trigger is expected as a single display button broadcast for button "1".
        val press = broadcasts("com.valtalor.api.DISPLAY_BUTTON").single()
        assertEquals("1", press.getStringExtra("com.valtalor.api.extra.DISPLAY_BUTTON"))
        assertEquals(PgGesture.DOUBLE_CLICK.name, press.getStringExtra("com.valtalor.api.extra.BUTTON_GESTURE"))
        // A button press is no unblocking of triggers.
        assertEquals(0, unblocked.values().size)
        assertTrue(broadcasts("com.valtalor.api.TRIGGER_UNBLOCKED").isEmpty())

        send("TEST_SDK_DISCONNECT")
        // No extra wait is needed, because send already idled the looper after the disconnect
        // broadcast.
        assertTrue(statuses.values().last() is BluetoothConnectionStatus.Disconnected)
        // The scanner state broadcast reports the disconnect too; the last one must say
        // DISCONNECTED.
        assertEquals("DISCONNECTED", broadcasts("com.valtalor.api.SCANNER_STATE").last().getStringExtra("com.valtalor.api.extra.SCANNER_STATE"))
    }
}
