/*
 * Integration tests of the app's MQTT link against a real Moquette broker on loopback, with Paho
 * on both sides. connect starts the broker on a free port and registers an interceptor that
 * records every subscription. It then binds Paho's Android service, starts the app's service,
 * activates a profile whose one rule publishes barcode events over MQTT, connects the simulated
 * scanner and reports a network. Once the app's subscriptions appear, a "customer" client
 * subscribes to everything under base and collects the app's messages into received; on() reads
 * them back per topic. close tears down customer, service and broker in that order.
 */
package app.messaging

import android.content.Intent
import android.content.RestrictionsManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import app.device4.ConnectionState
import app.device4.ServiceBinder
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.ClientIdGeneration
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.MqttTransportProtocol
import de.valtalor.core.model.QoS
import de.valtalor.core.model.rule.Action
import de.valtalor.core.model.rule.ActionType
import de.valtalor.core.model.rule.Condition
import de.valtalor.core.model.rule.ConditionType
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import de.valtalor.core.model.serialbundle.SerialBundle
import de.valtalor.core.services.ValtaLorService
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import java.net.ServerSocket
import java.util.Collections
import java.util.Properties
import java.util.UUID

/**
 * The Streams API over the customer's MQTT broker: a broker (Moquette) runs on loopback, the active
 * profile points the app at it, and a customer client on the same broker reads the app's events and
 * sends it commands.
 */
@RunWith(RobolectricTestRunner::class)
class MqttIntegrationTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    private val broker = Server()
    /**
     * Filled by the broker's interceptor thread and read by the test thread, hence synchronized.
     */
    private val subscriptions: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Filled from the customer client's callback thread; each entry pairs a full topic with its
     * parsed JSON.
     */
    private val received: MutableList<Pair<String, JSONObject>> = Collections.synchronizedList(mutableListOf())
    private var customer: MqttClient? = null
    private var service: ServiceController<ValtaLorService>? = null
    /**
     * The tests expect every topic under this prefix, built from the configured "site" prefix and
     * the client id "gw-1".
     */
    private val base = "site/gateway/gw-1"

    /**
     * Always runs at least 20 rounds, about one second of sleeps, even when done is already true;
     * it then continues until done holds or ten seconds pass. With the default condition this
     * means exactly 20 rounds of idling the main looper.
     */
    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        var rounds = 0
        while (rounds++ < 20 || (!done() && System.currentTimeMillis() < end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Iterating a synchronized list needs its lock. The match is on the exact full topic, so
     * "event" does not also pick up "event_x".
     */
    private fun on(topic: String) = synchronized(received) { received.filter { it.first == "$base/$topic" }.map { it.second } }

    /**
     * Starts the broker and the app's service with an active profile that sets the MQTT broker and
     * sends barcodes over MQTT, connects the simulated scanner and the customer's client.
     */
    private fun connect(topicPerMessage: Boolean = false): MqttClient {
        // The OS picks a free port; the socket is closed again so the broker can bind it.
        val port = ServerSocket(0).use { it.localPort }
        // No WebSocket listener and no persistence, and anonymous logins are allowed so the
        // customer client connects without credentials.
        broker.startServer(MemoryConfig(Properties().apply {
            put("host", "127.0.0.1"); put("port", "$port"); put("websocket_port", "disabled")
            put("persistence_enabled", "false"); put("telemetry_enabled", "false"); put("allow_anonymous", "true")
        }), listOf(object : AbstractInterceptHandler() {
            override fun getID() = "subscriptions"
            override fun onSessionLoopError(error: Throwable) {}
            // Records each topic filter any client subscribes to, the app's as well as the
            // customer's.
            override fun onSubscribe(msg: InterceptSubscribeMessage) { subscriptions += msg.topicFilter }
        }))

        // Android binds the Paho service for the app's client, as it does for any bound service.
        val pahoIntent = Intent().setClassName(app, MqttService::class.java.name)
        val paho = Robolectric.buildService(MqttService::class.java, pahoIntent).create().get()
        // Robolectric only delivers a binder from bindService if one is registered for the intent,
        // so the Paho service's binder is registered here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(pahoIntent, pahoIntent.component, paho.onBind(pahoIntent))

        // Empty restrictions, so no managed value changes the profile set below.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        // The controller is kept so close can destroy the service.
        val binder = Robolectric.buildService(ValtaLorService::class.java, intent).create().also { service = it }.get().onBind(intent) as ServiceBinder
        // A single rule: on each incoming barcode event, flush to MQTT.
        val rule = Rule("mqtt", listOf(Action(ActionType.FLUSH_MQTT, SerialBundle())),
            listOf(Condition(ConditionType.ON_EVENT, SerialBundle().apply { putString("eventType", "INCOMING_BARCODE_EVENT") })))
        // topicPerEvent and topicPerCommand follow the same flag, so one test covers both
        // per-message modes at once.
        val mqtt = MqttConfiguration(MqttTransportProtocol.Tcp, "127.0.0.1", port, ClientIdGeneration.Specified("gw-1"),
            "site", topicPerEvent = topicPerMessage, topicPerCommand = topicPerMessage, username = "", password = "",
            qos = QoS.AtLeastOnce, keepAliveIntervalInSeconds = 60, cleanSession = true)
        binder.profileRepository.setProfiles(arrayOf(Profile("mqtt", rules = listOf(rule), mqttConfiguration = mqtt)), "mqtt", true).blockingAwait()
        // Blocks until the repository holds exactly one rule, so events sent afterwards meet an
        // active rule.
        binder.profileRepository.rules.filter { it.size == 1 }.blockingFirst()
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_SDK_CONNECT"))
        // The system reports the available network to the app's network callbacks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Without an onAvailable call the app's callbacks report no network, and the client does
        // not connect.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // With per-message topics the app subscribes to five command topics ending in "!",
        // otherwise only to "request".
        val topics = if (topicPerMessage) listOf("feedback!", "trigger_block!", "display!", "gateway_state!", "scanner_connectivity!") else listOf("request")
        idle { subscriptions.containsAll(topics.map { "$base/$it" }) }
        // Compared as sets, so any extra subscription by the app fails the test.
        assertEquals(topics.map { "$base/$it" }.toSet(), subscriptions.toSet())

        return MqttClient("tcp://127.0.0.1:$port", "customer", MemoryPersistence()).apply {
            connect()
            // The customer's own commands come back on the command topics; only the app's messages are read.
            subscribe("$base/#") { topic, message ->
                if (!topic.endsWith("!") && !topic.endsWith("/request")) received += topic to JSONObject(String(message.payload))
            }
            customer = this
        }
    }

    @After
    fun close() {
        // The customer disconnects first, so only the app's client is still on the broker when the
        // service stops.
        customer?.run { disconnect(); close() }
        // The service's end stops the app's MQTT client before the broker goes.
        service?.destroy()
        // Lets the work triggered by destroy run on the main looper before the broker shuts down.
        idle()
        broker.stopServer()
    }

    /**
     * A feedback command with a fresh event id; the first test expects the simulated scanner to
     * log feedback sequence 2 for it.
     */
    private fun feedbackCommand(serial: String) = JSONObject()
        .put("event_type", "feedback!")
        .put("api_version", "1.0")
        .put("event_id", UUID.randomUUID().toString())
        .put("time_created", System.currentTimeMillis())
        .put("device_serial", serial)
        .put("feedback_action_id", "FEEDBACK_NEGATIVE")
        .toString()

    @Test
    fun theCustomerReceivesTheScanOnTheBrokerAndItsFeedbackReachesTheScanner() {
        val customer = connect()

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))
        idle { on("event").any { it.getString("event_type") == "scan" } }

        // single() also asserts that the scan was published exactly once.
        val scan = on("event").single { it.getString("event_type") == "scan" }
        assertEquals("4006381333931", scan.getString("scan_code"))
        assertEquals("TESTING", scan.getString("device_serial"))

        // Published with QoS 1 and no retain on the shared request topic.
        customer.publish("$base/request", feedbackCommand("TESTING").toByteArray(), 1, false)
        idle { ShadowLog.getLogs().any { it.msg == "Simulated scanner plays feedback sequence 2" } }
        assertTrue(ShadowLog.getLogs().any { it.msg == "Simulated scanner plays feedback sequence 2" })
        assertTrue(on("error").isEmpty())
    }

    @Test
    fun withATopicPerMessageMalformedMisaddressedOrMisplacedCommandsAreAnsweredOnTheErrorTopic() {
        val customer = connect(topicPerMessage = true)

        // Truncated JSON on the feedback topic must produce one message whose event type is
        // "errors".
        customer.publish("$base/feedback!", "{\"event_type\": \"feedback!\", \"api_version\": ".toByteArray(), 1, false)
        idle { on("error").isNotEmpty() }
        assertEquals("errors", on("error").single().getString("event_type"))

        // A well-formed command for an unknown serial is the second error.
        customer.publish("$base/feedback!", feedbackCommand("ANOTHER-SCANNER").toByteArray(), 1, false)
        idle { on("error").size == 2 }
        // A feedback command sent on the display command's topic is refused.
        customer.publish("$base/display!", feedbackCommand("TESTING").toByteArray(), 1, false)
        idle { on("error").size == 3 }
        assertEquals(3, on("error").size)
        // None of the three refused commands may reach the scanner.
        assertTrue(ShadowLog.getLogs().none { it.msg.startsWith("Simulated scanner plays feedback") })

        // Each event goes to its own topic.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))
        idle { on("scan").isNotEmpty() }
        assertEquals("4006381333931", on("scan").single().getString("scan_code"))
        // In this mode the scan must not also appear on the shared event topic.
        assertTrue(on("event").none { it.getString("event_type") == "scan" })

        // The double trigger is expected as a button_pressed event from the simulated scanner.
        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DOUBLE_TRIGGER"))
        idle { on("button_pressed").isNotEmpty() }
        assertEquals("TESTING", on("button_pressed").single().getString("device_serial"))
    }

    @Test
    fun losingOneOfTwoAvailableNetworksKeepsTheAppOnline() {
        connect()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val callbacks = shadowOf(connectivity).networkCallbacks.toList()
        // A second network comes up next to the first, then the first one goes.
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
        callbacks.forEach { it.onLost(connectivity.activeNetwork!!) }

        // blockingFirst reads the notifier's current or next state.
        assertEquals(ConnectionState.Connected, service!!.get().internetConnectionStateNotifier.observeConnectionState().blockingFirst())
    }

    @Test
    fun aScanMadeBeforeTheBrokerConnectionCompletesIsSentOnceItDoes() {
        connect()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Cast to reach the concrete integration's client and read its current configuration.
        val integration = service!!.get().mqttIntegration as MqttIntegration
        // Offline, the profile's MQTT settings change: the new client waits for the network.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(connectivity.activeNetwork!!) }
        // Binding again returns a binder to the running service.
        val binder = service!!.get().onBind(Intent(app, ValtaLorService::class.java)) as ServiceBinder
        val profile = binder.profileRepository.profiles.blockingFirst()
        // Only the keep-alive changes, from 60 to 30, which is enough for the test to expect a new
        // client with the new setting.
        binder.profileRepository.setProfiles(arrayOf(profile.copy(mqttConfiguration = profile.mqttConfiguration!!.copy(keepAliveIntervalInSeconds = 30))), "mqtt", true).blockingAwait()
        // Polls until the integration's client reports the new keep-alive value.
        idle { integration.client?.getMqttConfiguration()?.keepAliveIntervalInSeconds == 30 }

        app.sendBroadcast(Intent("de.valtalor.core.events.providers.ACTION.TEST_DATA")
            .putExtra("de.valtalor.core.events.providers.EXTRA.SCANNED_DATA", "4006381333931"))
        // The scan is made while offline, so the first publish attempt is logged as failed.
        idle { ShadowLog.getLogs().any { it.msg.startsWith("Failed to publish mqtt message") } }
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle { on("event").any { it.getString("event_type") == "scan" } }

        // Exactly one scan with this code is expected, so the message must be delivered once and
        // not repeated.
        assertEquals(listOf("4006381333931"), on("event").filter { it.getString("event_type") == "scan" }.map { it.getString("scan_code") })
    }
}
