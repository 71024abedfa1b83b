/*
 * Checks that a profile with a foreground-app trigger becomes active once usage statistics show
 * that app moving to the foreground. The test creates the service, stores two profiles with office
 * active, and adds a usage event for com.example.picker. It then polls the profile repository
 * until picking is active or 15 s of wall time have passed.
 */
package app.device4

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.ValtaLorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ForegroundProfileActivationTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    @Test
    fun theAppInTheForegroundActivatesItsProfile() {
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // The user has granted usage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The service is created only after the restrictions and usage access are in place.
        val binder = Robolectric.buildService(ValtaLorService::class.java).create().get().binder
        val office = Profile("office")
        val picking = Profile("picking", profileActivationTriggers =
            listOf(ProfileActivationTrigger.ForegroundApplicationTrigger("picking", "com.example.picker")))
        // blockingAwait makes sure the profiles are stored before the test reads back office as
        // the active profile.
        binder.profileRepository.setProfiles(arrayOf(office, picking), "office", true).blockingAwait()
        assertEquals("office", binder.profileRepository.profiles.blockingFirst().profileId)

        // The event is stamped 500 ms before now, so it lies in the recent past when usage is next
        // read.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.example.picker").setClass("com.example.picker.PickActivity")
                .setTimeStamp(System.currentTimeMillis() - 500)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())

        // Polls for up to 15,000 ms of wall time. Each pass advances the main looper's clock by
        // 500 ms and runs whatever falls due, which is what lets the app act on the usage event.
        val deadline = System.currentTimeMillis() + 15_000
        while (binder.profileRepository.profiles.blockingFirst().profileId != "picking" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        assertEquals("picking", binder.profileRepository.profiles.blockingFirst().profileId)
    }
}
