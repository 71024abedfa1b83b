/*
 * Runs cloud provisioning end to end against a CloudStandIn. A QR code, or a fleet file sent as a
 * broadcast, drives registration. The tests then check the provisioning data and connection states
 * the cloud manager emits, and what the test cloud saw: registrations, publishes and connected
 * things. Each test gets its own test cloud and test app, and stop runs after it; success and
 * refusal are both covered for each path.
 */
package provisioning

import android.content.Intent
import android.util.Base64
import androidkeystore.AndroidKeyStoreStandIn
import app.cloud.CloudTestApp
import cloudstandin.CloudStandIn
import de.valtalor.core.services.cloud.model.CloudConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import inotify.InotifyFileObserverShadow
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Provisioning by QR code and by file, and the connection over mutual TLS, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InotifyFileObserverShadow::class])
class CloudProvisioningTest {

    companion object {
        /** The app's secure preferences need Android's key store before the app is created. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * Built per test, since JUnit makes a new instance for each test method, and the test app is
     * wired to this cloud.
     */
    private val cloud = CloudStandIn()
    private val device = CloudTestApp(cloud)

    @After
    fun stop() = device.stop()

    @Test
    fun registrationQrCodeProvisionsTheAppWhichConnectsOverMutualTls() {
        val cloudManager = device.startService()
        // Subscribed before provisioning, so the states include REGISTERED_CONNECTING on the way
        // to REGISTERED_CONNECTED.
        val states = cloudManager.observeConnection().test()

        val viewModel = device.provisionByQrCode("gw-7")

        // The registration's end finishes the run: scanning is offered again.
        assertTrue(device.idleUntil { viewModel.scanEnabled.value == true })
        // The test cloud saw exactly one registration, on /stage/register, with the token,
        // customer id and gateway id in its body.
        assertEquals(listOf("/stage/register {\"token\":\"tok-1\",\"customer_id\":\"cust-9\",\"gateway_id\":\"gw-7\"}"), cloud.registrations())
        val data = cloudManager.observeProvisioningData().blockingFirst()
        assertEquals("thing-gw-7", data.thingName)
        assertEquals("Gateway gw-7", data.gatewayInfo.gatewayName)
        assertEquals(cloud.mqttEndpoint(), data.mqttEndpoint)
        assertEquals("cust-9", data.customerId)
        // generateTopic puts the prefix and the thing name in front of the suffix, so echo/time
        // gives standin/gateway/thing-gw-7/echo/time.
        assertEquals("standin/gateway/thing-gw-7/echo/time", data.generateTopic("echo/time"))
        // The certificate the cloud issued is in the key store, and the broker took it as the client's.
        assertTrue(device.idleUntil { cloud.isConnected("thing-gw-7") })
        assertEquals(CloudConnectionState.REGISTERED_CONNECTED, states.values().last())
        assertTrue(states.values().contains(CloudConnectionState.REGISTERED_CONNECTING))
    }

    @Test
    fun registrationThatTheCloudRefusesReportsTheFailure() {
        device.startService()
        val viewModel = app.pairing2.ProvisioningViewModel(device.app)
        viewModel.beginScan()
        // An empty token is refused by the registration endpoint.
        viewModel.onQrCodeScanned("""{"provisioning_type":"bulk","token":"","base_url":"${cloud.registrationBaseUrl()}",
            "gateway_id":"gw-8","customer_id":"c","registration_path":"/register","profile":"stage"}""")

        // qrResultOf holds null until a result arrives; the result must then be false, and the
        // state must stay NOT_REGISTERED.
        assertTrue(device.idleUntil { viewModel.qrResultOf.value != null })
        assertEquals(false, viewModel.qrResultOf.value!!.get())
        assertEquals(CloudConnectionState.NOT_REGISTERED, viewModel.connectionStateOf.value)
    }

    /** A fleet-provisioning file as the FILES_DATA broadcast hands it over: config and claim certificate zipped. */
    private fun fleetFile(template: String): String {
        // The config points at the test cloud's MQTT endpoint and names the template and parent id
        // that the register request must carry.
        val config = """{"mqtt_endpoint":"${cloud.mqttEndpoint()}","mqtt_topic_prefix":"standin",
            "gateway":{"gateway_id":"gw-f","gateway_name":"Fleet","attributes":{"name":"Fleet gateway"}},
            "provisioning_template":"$template","customer_id":"cust-f","parent_id":"parent-1"}"""
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            out.putNextEntry(ZipEntry("config-v2.json")); out.write(config.toByteArray()); out.closeEntry()
            out.putNextEntry(ZipEntry("bootstrap-certificate.p12"))
            // The certificate entry holds the claim PKCS#12 as Base64 text, not raw bytes. NO_WRAP
            // keeps this text, and the whole zip's Base64 below, free of line breaks.
            out.write(Base64.encodeToString(cloud.claimPkcs12("claim-1"), Base64.NO_WRAP).toByteArray()); out.closeEntry()
        }
        return Base64.encodeToString(zip.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Hands the file to the app through the FILES_DATA broadcast, as an extra of Base64 text.
     */
    private fun sendFleetFile(template: String) = device.app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA")
        .putExtra("com.valtalor.api.extra.FLEET_FILE_CONTENT", fleetFile(template)))

    @Test
    fun fleetFileClaimsACertificateAndTheAppConnectsWithIt() {
        val cloudManager = device.startService()
        val states = cloudManager.observeConnection().test()

        sendFleetFile("tmpl-1")

        // The claim certificate's session asks for a certificate, then registers the thing with the template.
        val register = device.awaitPublished { it.topic == "\$aws/provisioning-templates/tmpl-1/provision/json" }.json()
        val parameters = register.getAsJsonObject("parameters")
        assertEquals("parent-1", parameters.get("parent_id").asString)
        // The thing name is thing- followed by the physical id the app sent in the register
        // request.
        val thingName = "thing-" + parameters.get("gateway_physical_id").asString
        assertTrue(device.idleUntil { states.values().lastOrNull() == CloudConnectionState.REGISTERED_CONNECTED })
        val data = cloudManager.observeProvisioningData().blockingFirst()
        assertEquals(thingName, data.thingName)
        assertEquals("cust-f", data.customerId)
        assertTrue(device.idleUntil { cloud.isConnected(thingName) })
    }

    @Test
    fun rejectedClaimReportsTheFailureAndLeavesTheAppUnregistered() {
        // Set before the service starts, so the test cloud refuses the very first claim.
        cloud.rejectFleetClaims(true)
        val cloudManager = device.startService()
        val states = cloudManager.observeConnection().test()

        sendFleetFile("tmpl-2")

        // The failure shows up in the log, the state stays NOT_REGISTERED and nothing is published
        // on a template topic, so provisioning stopped at the claim.
        assertTrue(device.idleUntil { device.logs.any { it.startsWith("An error occurred during fleet provisioning") } })
        assertTrue(device.logs.any { it.contains("claim certificate not allowed") })
        assertEquals(CloudConnectionState.NOT_REGISTERED, states.values().last())
        assertFalse(cloud.published().any { it.topic.startsWith("\$aws/provisioning-templates/") })
    }
}
