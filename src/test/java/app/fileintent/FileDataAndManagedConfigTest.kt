/*
 * Robolectric tests that drive the app's service with file-data broadcasts and
 * managed-configuration restrictions, then check the files it writes under the external files
 * directory, the profiles it holds, what it logs and which services it starts. Every test except
 * the last begins with startService, which plants a Timber tree that copies each logged message
 * into logs and sets the application restrictions before the service is created; uproot removes
 * that tree after each test. The service's work completes asynchronously, so assertions poll with
 * idleUntil. Each poll turns the main looper until its condition holds or ten seconds pass.
 */
package app.fileintent

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import de.valtalor.connect.PgApplication
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import de.valtalor.core.services.ValtaLorService
import inotify.InotifyFileObserverShadow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profiles.Profile2
import profiles.ProfileConfig
import profiles.Revision
import timber.log.Timber
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FileDataAndManagedConfigTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PgApplication
    /**
     * A thread-safe list, because messages may be logged from a thread other than the test's while
     * assertions iterate it.
     */
    private val logs = CopyOnWriteArrayList<String>()
    private val logTree = object : Timber.Tree() {
        // Keeps only the message text and drops priority, tag and throwable, so assertions match
        // on exact strings or prefixes of the message.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    }
    /**
     * Recomputed on each access; tests check both whether it exists and its exact bytes.
     */
    private val proConfigFile get() = File(app.getExternalFilesDir(null), "ValtaLor.proconfig")

    /**
     * Restrictions are set before create(), so values passed here are already in place when the
     * service starts; the default empty Bundle means no managed values. Planting here means only
     * tests that start the service record logs.
     */
    private fun startService(restrictions: Bundle = Bundle()): ValtaLorService {
        Timber.plant(logTree)
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(restrictions)
        return Robolectric.buildService(ValtaLorService::class.java).create().get()
    }

    /**
     * Timber's planted trees are global, so without this the tree of one test would keep
     * collecting messages in the next.
     */
    @After
    fun uproot() = Timber.uproot(logTree)

    /** The files are written on an Rx io thread: turn the main looper until [done] or 10 s have passed. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // Each round advances the looper's clock by 200 ms and sleeps 20 ms of real time so
        // background threads can progress. The final done() is returned so the caller can assert
        // on it: a condition that never becomes true gives false after about ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Android Base64 with DEFAULT flags, which inserts line breaks into long output; every payload
     * the tests send is encoded this way.
     */
    private fun base64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.DEFAULT)

    /**
     * A fresh receiver is injected from the app component to reach the custom event data provider.
     * The result is null when the key is absent, and a non-String value would throw
     * ClassCastException.
     */
    private fun customerId(): String? {
        val receiver = SetEventTagBroadcastReceiver()
        app.appComponent.inject(receiver)
        return receiver.customEventDataProvider.getCustomTags()["customer_custom_identifier"] as String?
    }

    @Test
    fun filesDataBroadcastWritesTheProConfigAndProvisioningFilesWhereTheirReadersLook() {
        startService()
        // Arbitrary bytes: the test compares them byte for byte, not as parsed JSON.
        val proConfig = "{\"profiles\":[]}".toByteArray()
        val fleet = "fleet-claim".toByteArray()

        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA")
            .putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT", base64(proConfig))
            .putExtra("com.valtalor.api.extra.FLEET_FILE_CONTENT", base64(fleet)))

        val fleetFile = File(app.getExternalFilesDir(null), "fleet_provisioning_file.fleet")
        // Both files must exist before their contents are compared, because they are written
        // asynchronously.
        assertTrue(idleUntil { proConfigFile.exists() && fleetFile.exists() })
        assertArrayEquals(proConfig, proConfigFile.readBytes())
        assertArrayEquals(fleet, fleetFile.readBytes())
    }

    @Test
    @Config(shadows = [InotifyFileObserverShadow::class])
    fun removeSentByFileDataClearsTheProfilesTheFileImportedWhileTheServiceRuns() {
        // profileIds re-reads the repository's current list on every call, so the polls below see
        // later changes.
        val repository = startService().binder.getProfileRepository()
        val profileIds = { repository.getAllProfiles().blockingFirst().map { it.profileId } }
        val office = Profile2.newBuilder().setDocument(Revision.newBuilder().setId("office").build()).build()
        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA").putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT",
            base64(ProfileConfig.newBuilder().setDefaultProfile(office).build().toByteArray())))
        // The imported profile is expected to carry the id set on its Revision.
        assertTrue(idleUntil { profileIds() == listOf("office") })

        // The literal "remove" is sent in place of Base64 content; afterwards only
        // "initialProfile" is expected.
        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA").putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT", "remove"))

        assertTrue(idleUntil { profileIds() == listOf("initialProfile") })
    }

    @Test
    fun malformedOrUnknownFileDataIsIgnoredAndLogged() {
        startService()

        // One broadcast with only an unknown extra, and one whose content cannot be
        // Base64-decoded.
        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA").putExtra("com.valtalor.api.extra.UNKNOWN", "x"))
        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA")
            .putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT", "not base64 ***"))

        // Poll on the decode failure, then check the unknown-extra message directly.
        assertTrue(idleUntil { logs.any { it == "Failed to decode received ProConfig file content" } })
        assertTrue(logs.any { it.startsWith("Received Intent doesn't have expected file data, but it has unsupported extras") })
        // Neither broadcast may leave a ProConfig file behind.
        assertFalse(proConfigFile.exists())
    }

    @Test
    fun fileAssistantDataNeedsTheFileAssistLicence() {
        startService()

        app.sendBroadcast(Intent("com.valtalor.api.FILES_DATA_FILE_ASSISTANT")
            .putExtra("com.valtalor.api.extra.PROCONFIG_FILE_CONTENT", base64("{}".toByteArray())))

        // Either message is accepted: the licence check may report no valid licence or fail with
        // an error.
        assertTrue(idleUntil { logs.any { it.contains("There is no valid license") || it.contains("unexpected error while checking") } })
        assertFalse(proConfigFile.exists())
    }

    @Test
    fun managedConfigurationValuesAreAppliedAndChangesPickedUp() {
        val proConfig = "{\"profiles\":[]}".toByteArray()
        // Both managed keys carry values at start: a plain customer identifier and Base64
        // ProConfig content.
        startService(Bundle().apply {
            putString("customer_custom_identifier_content_android_enterprise_key", "PLANT-3")
            putString("configuration_content_android_enterprise_key", base64(proConfig))
        })

        assertTrue(idleUntil { proConfigFile.exists() })
        assertTrue(idleUntil { customerId() == "PLANT-3" })
        assertArrayEquals(proConfig, proConfigFile.readBytes())

        // The MDM removes both values.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle().apply {
            putString("customer_custom_identifier_content_android_enterprise_key", "remove")
            putString("configuration_content_android_enterprise_key", "remove")
        })
        // The broadcast notifies the service that the restrictions set just above have changed.
        app.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))

        // With both values set to "remove", the tag must disappear and the file must be deleted.
        assertTrue(idleUntil { customerId() == null && !proConfigFile.exists() })
        assertNull(customerId())
        assertEquals(false, proConfigFile.exists())
    }

    @Test
    fun theInstalledFileAssistantIsStartedWhenTheServiceStarts() {
        val assistant = "de.valtalor.connect.fileassistant"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = assistant
            // This uid must match the one given to setMode below, or the app-op would not apply to
            // this package.
            applicationInfo = ApplicationInfo().apply { packageName = assistant; uid = 10_123 }
        })
        // The File Assistant holds all-files access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, 10_123, assistant, AppOpsManager.MODE_ALLOWED)

        startService()

        // Drains started-service intents until nextStartedService returns null; intents without a
        // component are dropped.
        val started = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component }.toList()
        // The list is the failure message, so a failing run shows what was started.
        assertTrue(started.toString(), started.any { it.packageName == assistant && it.className == "$assistant.FileAssistantService" })
    }
}
