/*
 * Runs the app in Robolectric against CloudStandIn and checks the JSON it publishes on the
 * gateway's topics and how it reacts to what the cloud pushes: tagged scans, step counts, the
 * time-sync echo, chunked photo uploads, batching settings, desired configuration and log export
 * commands. Each test first starts the service and provisions by QR code through provisioned(). It
 * then drives the app with CloudTestApp broadcasts or CloudStandIn publishes. It waits with
 * awaitPublished or idleUntil, which turn the main looper, because the app's work runs on the
 * looper and on background threads. After each test, stop() destroys the service and closes the
 * cloud.
 */
package app.cloud

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.preference.PreferenceManager
import androidkeystore.AndroidKeyStoreStandIn
import local.LocalConfig
import cloudstandin.CloudStandIn
import com.google.protobuf.CodedOutputStream
import de.valtalor.connect.app.photo.PhotoSessionViewModel
import de.valtalor.core.services.cloud.model.BatchConfiguration
import de.valtalor.core.services.cloud.model.PhotoReportData
import inotify.InotifyFileObserverShadow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import protocol.config.DeviceConfig
import app.port.PortMessage
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random

/** What the provisioned app exchanges with the cloud stand-in over the broker. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InotifyFileObserverShadow::class])
class CloudMessagingTest {

    companion object {
        /** The app's secure preferences need Android's key store before the app is created. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * JUnit creates a new instance for each test method, so every test gets its own cloud and app.
     * CloudTestApp's constructor writes this cloud's CA and resets the WorkManager statics, so the
     * cloud must exist before the app is built.
     */
    private val cloud = CloudStandIn()
    private val device = CloudTestApp(cloud)
    private val thing = "thing-gw-1"
    /**
     * Every expected topic is built from this thing name, so topic("MD7") names the topic of the
     * scanner with serial MD7 on this gateway only.
     */
    private fun topic(suffix: String) = CloudStandIn.gatewayTopic(thing, suffix)

    /**
     * Runs after each test, whether it passed or failed. It destroys the service, removes the
     * logging tree and closes the cloud before the next test's app starts.
     */
    @After
    fun stop() = device.stop()

    /**
     * The service is started before provisioning because startService binds it and reports the
     * network as available. The returned cloudManager lets a test observe pushed configurations.
     */
    private fun provisioned(): ProvisioningService = device.startService().also { device.provisionByQrCode("gw-1") }

    @Test
    fun scanIsPublishedOnTheScannersTopicWithTheCustomTags() {
        provisioned()
        // The tag is set before the scanner connects and scans, so the scan event carries
        // customer_custom_identifier with the value LINE-7.
        device.app.sendBroadcast(Intent("com.valtalor.api.SET_EVENT_TAG")
            .putExtra("com.valtalor.api.EVENT_TAG_KEY", "customer_custom_identifier")
            .putExtra("com.valtalor.api.EVENT_TAG_VALUE", "LINE-7"))
        device.connectSimulatedScanner("MD7")

        device.scan("4006381333931")

        // The filter checks the event type as well as the topic because the same scanner topic
        // also carries scanner_state messages.
        val scan = device.awaitPublished { it.topic == topic("MD7") && it.json().get("event_type")?.asString == "scan" }.json()
        assertEquals("4006381333931", scan.get("scan_code").asString)
        assertEquals("LINE-7", scan.get("customer_custom_identifier").asString)
        // The scanner's connection was reported before, on the same topic.
        assertTrue(cloud.published().any { it.topic == topic("MD7") && it.json().get("event_type")?.asString == "scanner_state" })
    }

    @Test
    fun scanReportsTheStepsTheDeviceCountedSinceThePreviousScan() {
        shadowOf(device.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sensors = shadowOf(device.app.getSystemService(SensorManager::class.java))
        // The sensor is added before provisioning so it exists when the app starts listening. The
        // wait below then makes sure a listener is registered, because events sent any earlier
        // would reach no one.
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        provisioned()
        assertTrue(device.idleUntil { sensors.listeners.isNotEmpty() })
        // The first reading is the baseline; 12 steps follow.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(1000f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(1012f)).build())
        device.connectSimulatedScanner("MD6")

        device.scan("4006381333931")

        val scan = device.awaitPublished { it.topic == topic("MD6") && it.json().get("event_type")?.asString == "scan" }.json()
        // Steps are the difference between the two counter readings: 1012 - 1000 = 12.
        assertEquals(12, scan.get("metrics_worker_steps_connectivity_device").asInt)
    }

    @Test
    fun timeOffsetIsComputedFromTheCloudsEchoAndStored() {
        // The cloud's clock runs 3,600,000 ms, one hour, ahead, so the stored offset should come
        // out close to that.
        cloud.setClockAheadMs(3_600_000)
        provisioned()

        // The time-sync worker runs once the cloud component is up and asks for an echo.
        val echo = device.awaitPublished { it.topic == topic("echo/time") }.json()
        assertTrue(echo.get("net_originate_time_ms").asLong > 0)
        val prefs = PreferenceManager.getDefaultSharedPreferences(device.app)
        assertTrue(device.idleUntil { prefs.contains("cloud_offset") })
        // The 10,000 ms tolerance allows for the echo's round trip and for test scheduling. If the
        // check fails, the message shows every stored preference.
        assertTrue(prefs.all.toString(), abs(prefs.getLong("cloud_offset", 0) - 3_600_000) < 10_000)
    }

    @Test
    fun photoReportIsUploadedByItsWorkerInChunks() {
        provisioned()
        device.connectSimulatedScanner("MD8")
        // Seed 7 makes the 150,000 bytes identical on every run. The test expects more than one
        // chunk for an image of this size.
        val image = Random(7).nextBytes(150_000)
        val file = File(device.app.cacheDir, "photo-1.jpg").apply { writeBytes(image) }

        PhotoSessionViewModel(device.app).uploadPhotoReport(
            PhotoReportData(title = "Damaged pallet", summary = "Gate 4", imagesUrls = listOf(file.path)))

        val report = device.awaitPublished { it.topic == topic("MD8") && it.json().get("event_type")?.asString == "photo_report" }.json()
        assertTrue(report.toString(), report.toString().contains("Damaged pallet"))
        // The test expects the local file to be removed once it has been handled. Chunks can still
        // be in flight at that point, so the size check below waits again.
        assertTrue(device.idleUntil { !file.exists() })
        // Reassembles the upload. Chunks are ordered by attachment_chunk_offset rather than by
        // arrival, and each base64 body is decoded with the MIME decoder, which also accepts
        // line-wrapped base64. Returns the chunk count together with the joined bytes.
        fun joinedChunks(): Pair<Int, ByteArray> {
            val chunks = cloud.published().filter { it.topic == topic("report-attachment-chunks") }.map { it.json() }
            return chunks.size to ByteArrayOutputStream().apply {
                chunks.sortedBy { it.get("attachment_chunk_offset").asInt }.forEach { write(Base64.getMimeDecoder().decode(it.get("attachment_binary_base64").asString)) }
            }.toByteArray()
        }
        assertTrue(device.idleUntil { joinedChunks().second.size >= image.size })
        val (count, joined) = joinedChunks()
        // More than one chunk shows the image was split. The exact byte match shows no chunk was
        // lost, duplicated or put out of place.
        assertTrue(count > 1)
        assertArrayEquals(image, joined)
    }

    /** DeviceCyreNex{payload{settings{parameters{batching{enabled, size, window}}}}} as the cloud encodes it. */
    private fun settingsEnablingBatching(size: Int, windowSeconds: Int): ByteArray {
        // Wraps a body as a length-delimited field, so the four calls below nest the batching
        // message under four field-1 messages.
        fun message(field: Int, body: ByteArray) = ByteArrayOutputStream().also {
            CodedOutputStream.newInstance(it).apply { writeByteArray(field, body); flush() }
        }.toByteArray()
        val batching = ByteArrayOutputStream().also {
            // Field 1 holds enabled as enum value 1, field 2 the batch size, and field 3 the
            // window in seconds.
            CodedOutputStream.newInstance(it).apply { writeEnum(1, 1); writeInt32(2, size); writeInt32(3, windowSeconds); flush() }
        }.toByteArray()
        return message(1, message(1, message(1, message(1, batching))))
    }

    @Test
    fun pushedSettingsTurnOnBatchingOfEvents() {
        val cloudManager = provisioned()
        device.connectSimulatedScanner("MD9")
        // A scanner's connection is sent at once and flushes the cache: it goes out before the batch starts.
        device.awaitPublished { it.topic == topic("MD9") && it.json().get("event_type")?.asString == "scanner_state" }
        // switchMap follows only the batch setting of the newest configuration, and test() records
        // every value emitted.
        val batching = cloudManager.observeConfigurations().switchMap { it.observeBatchConfig() }.test()

        cloud.publishDesiredSettings(settingsEnablingBatching(size = 2, windowSeconds = 600))
        // The event publisher subscribed first, so it has the pushed setting when this subscriber sees it.
        assertTrue(device.idleUntil { batching.values().lastOrNull() == BatchConfiguration.Enabled(2, 600_000) })
        device.scan("111")
        device.scan("222")

        // Both scans arrive in one event_batch container, in scan order. The batch size of 2 is
        // reached long before the 600 s window ends.
        val batch = device.awaitPublished { it.topic == topic("MD9") && it.json().get("container_type")?.asString == "event_batch" }.json()
        assertEquals(listOf("111", "222"), batch.getAsJsonArray("events").map { it.asJsonObject.get("scan_code").asString })
        // With batching on, neither scan is published as a single scan event.
        assertTrue(cloud.published().none { it.topic == topic("MD9") && it.json().get("event_type")?.asString == "scan" })
    }

    /** ProfileConfig.manifest (field 3): the configuration tool's id and tag of the file. */
    private fun manifest(id: String, tag: String): ByteArray {
        val toolInfo = ByteArrayOutputStream().also {
            CodedOutputStream.newInstance(it).apply { writeString(1, id); writeString(2, tag); flush() }
        }.toByteArray()
        // Protobuf merges concatenated encodings, so appending this field to a serialized
        // ProfileConfig sets that config's manifest.
        return ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).apply { writeByteArray(3, toolInfo); flush() } }.toByteArray()
    }

    @Test
    fun desiredConfigIsImportedAndTheActualConfigReported() {
        provisioned()
        // The pushed config is a full ProfileConfig plus a manifest. The manifest carries the id
        // cfg-42 and tag v3 that the actual-config report must echo back.
        val proConfig = ProfileConfig.newBuilder().setDefaultProfile(Profile2.newBuilder()
            .setDocument(Revision.newBuilder().setId("ota-office").setRevision(4).build())
            .setLocal(LocalConfig.newBuilder().setDeviceConfig(DeviceConfig.newBuilder()
                .setWebSocketConfig(PortMessage.newBuilder().setPortNumber(9002).build()).build()).build())
            .build()).build().toByteArray() + manifest("cfg-42", "v3")

        cloud.publishDesiredConfig(thing, "cfg-42", 3, proConfig)

        val configFile = File(device.app.getExternalFilesDir(null), "ValtaLor.proconfig")
        // Waits until the file holds exactly the pushed bytes, so a partial file or an earlier
        // file does not pass.
        assertTrue(device.idleUntil { configFile.exists() && configFile.readBytes().contentEquals(proConfig) })
        // Also matches on config_id, so any report for a different configuration is skipped.
        val actual = device.awaitPublished {
            it.topic == topic("state/actual/config") && it.json().get("config_id")?.asString == "cfg-42"
        }.json()
        assertEquals("v3", actual.get("config_tag").asString)
        assertEquals("INSIGHT_CLOUD_EVENT", actual.get("action").asString)
        assertEquals(thing, actual.get("gateway_id").asString)
        assertEquals("iotingestion-gateway-config-state-received", actual.get("event_type").asString)
    }

    @Test
    fun logExportCommandSendsTheLogLinesInItsRangeAndReportsDone() {
        provisioned()
        // Timestamps are written in the pattern and default locale given here. The export window
        // runs from one hour before now up to now.
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.getDefault())
        val now = System.currentTimeMillis()
        // Of the four lines, one is 7,200,000 ms (two hours) old and one has no timestamp. Only
        // the two lines from the last minute fall inside now - 3,600,000 to now.
        File(device.app.getExternalFilesDir("logs"), "log_standin.txt").writeText(
            "[${format.format(Date(now - 7_200_000))}] [42] I: [Old] too old\n" +
                "[boot] [42] I: [Cloud] undated line\n" +
                "[${format.format(Date(now - 60_000))}] [42] W: [Cloud] kept warning\n" +
                "[${format.format(Date(now - 30_000))}] [42] E: kept error\n")

        cloud.publishLogExportCommand(thing, "exp-1", "task-9", now - 3_600_000, now)

        // The app's own log file is exported too, in batches of its own.
        val export = device.awaitPublished { it.topic == topic("log-export/exp-1") && it.payload.contains("kept warning") }.json()
        assertEquals("exp-1", export.get("export_id").asString)
        val messages = export.getAsJsonArray("log_events").map { it.toString() }
        assertTrue(messages.toString(), messages.any { it.contains("kept warning") } && messages.any { it.contains("kept error") })
        // Lines outside the range and lines without a readable timestamp are both left out.
        assertTrue(messages.none { it.contains("too old") || it.contains("undated line") })
        // After the lines are sent, the state topic reports DONE with the task token from the
        // command.
        val state = device.awaitPublished { it.topic == topic("state/actual/log-export") }.json()
        assertEquals("DONE", state.get("gateway_export_status").asString)
        assertEquals("task-9", state.get("task_token").asString)
    }
}
