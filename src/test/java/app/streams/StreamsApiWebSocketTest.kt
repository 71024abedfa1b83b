/*
 * Tests of the WebSocket form of the Streams API. connect starts the app's service, activates a
 * profile whose one rule flushes barcode events to a WebSocket server on a free loopback port, and
 * connects the simulated scanner. It then retries a Java-WebSocket client until the server accepts
 * it. Messages from the app are parsed into received from the client's thread, and events() reads
 * them back by event type. The first test sends a feedback command for the scanned device; the
 * second sends bad commands and then switches to a profile without the WebSocket setting.
 */
package app.streams

import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import app.device4.ServiceBinder
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.WebSocketConfiguration
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.services.ValtaLorService
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URI
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreamsApiWebSocketTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private val received: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    private var client: WebSocketClient? = null
    /**
     * Set by connect; the second test uses it to replace the profile.
     */
    private lateinit var binder: ServiceBinder

    /**
     * At least 20 rounds of idling the main looper with 50 ms sleeps, then further rounds until
     * done holds or five seconds pass.
     */
    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        var rounds = 0
        while (rounds++ < 20 || (!done() && System.currentTimeMillis() < end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Iterating a synchronized list needs its lock; this filter matches the exact event type.
     */
    private fun events(type: String) = synchronized(received) { received.filter { it.getString("event_type") == type } }

    /**
     * Starts the app's service with an active profile that sets the web socket port and sends
     * barcodes over the web socket, connects the simulated scanner and a client on loopback.
     */
    private fun connect(): WebSocketClient {
        // The OS picks a free port, which is closed again so the app's server can bind it.
        val port = ServerSocket(0).use { it.localPort }
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        binder = Robolectric.buildService(ValtaLorService::class.java, intent).create().get().onBind(intent) as ServiceBinder
        val rule = Rule("ws", listOf(Action(ActionType.FLUSH_WEB_SOCKET, SerialBundle())),
            listOf(Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") })))
        // The port in the profile is the one the client connects to below.
        val profile = Profile("ws", rules = listOf(rule), webSocketConfiguration = WebSocketConfiguration(port))
        binder.profileRepository.setProfiles(arrayOf(profile), "ws", true).blockingAwait()
        // Blocks until the one rule is active, so the scans sent later are flushed.
        binder.profileRepository.rules.filter { it.size == 1 }.blockingFirst()
        idle()
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        idle()

        // A new client every round, each waiting up to two seconds. Once ten seconds have passed,
        // check throws IllegalStateException naming the port.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val socket = object : WebSocketClient(URI("ws://127.0.0.1:$port")) {
                override fun onOpen(handshakedata: ServerHandshake?) {}
                override fun onMessage(message: String) { received += JSONObject(message) }
                override fun onClose(code: Int, reason: String?, remote: Boolean) {}
                override fun onError(ex: Exception?) {}
            }
            if (socket.connectBlocking(2, TimeUnit.SECONDS)) return socket.also { client = it }
            check(System.currentTimeMillis() < end) { "no web socket server on port $port" }
            idle()
        }
    }

    @After
    fun close() {
        // Closes the client and waits for the close to finish; a test that never connected leaves
        // it null.
        client?.closeBlocking()
    }

    /**
     * Same command shape as in the MQTT tests, but with the positive feedback action.
     */
    private fun feedbackCommand(serial: String) = JSONObject()
        .put("event_type", "feedback!")
        .put("api_version", "1.0")
        .put("event_id", UUID.randomUUID().toString())
        .put("time_created", System.currentTimeMillis())
        .put("device_serial", serial)
        .put("feedback_action_id", "FEEDBACK_POSITIVE")
        .toString()

    @Test
    fun aClientReceivesTheScanAndItsFeedbackReachesTheScanner() {
        val socket = connect()

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))
        idle { events("scan").isNotEmpty() }

        val scan = events("scan").single()
        assertEquals("4006381333931", scan.getString("scan_code"))
        assertEquals("TESTING", scan.getString("device_serial"))

        // Feedback addressed to the serial the scan reported.
        socket.send(feedbackCommand(scan.getString("device_serial")))
        idle()
        // Only the absence of an errors event is checked here.
        assertTrue(events("errors").isEmpty())
    }

    @Test
    fun aMalformedOrMisaddressedCommandIsAnsweredWithAnErrorsEvent() {
        val socket = connect()

        // Truncated JSON must produce exactly one errors event.
        socket.send("{\"event_type\": \"feedback!\", \"api_version\": ")
        idle { events("errors").isNotEmpty() }
        assertEquals(1, events("errors").size)

        // A well-formed command for an unknown serial is the second error.
        socket.send(feedbackCommand("ANOTHER-SCANNER"))
        idle { events("errors").size == 2 }
        assertEquals(2, events("errors").size)

        // A profile without the web socket setting stops the server.
        binder.profileRepository.setProfiles(arrayOf(Profile("plain")), "plain", true).blockingAwait()
        // The server must close the existing connection once the new profile is active.
        idle { socket.isClosed }
        assertTrue(socket.isClosed)
    }
}
