/*
 * Checks what the application sets up when Robolectric creates it, then three start paths. The
 * first is the dependency graph feeding a view model and a receiver. The second is the service's
 * foreground notification, and its binder reaching an injected receiver's connector. The third is
 * the process lifecycle tracker reporting foreground, then background. The service test must
 * register the service's binder before subscribing to the connector, so that the binder it emits
 * is the registered one. The lifecycle test creates the androidx startup provider by hand before
 * it subscribes.
 */
package de.valtalor.connect

import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import androidx.startup.InitializationProvider
import app.device4.AppVisibility
import app.device4.ServiceBinder
import app.pairing2.DeviceViewModel
import de.valtalor.api.receivers.StartPairingBroadcastReceiver
import de.valtalor.core.sdk.intent.SetEventTagBroadcastReceiver
import de.valtalor.core.services.ValtaLorService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as PgApplication

    @Test
    fun applicationStartsAndItsGraphInjectsViewModelsAndReceivers() {
        // At least two planted logging trees and an installed Rx error handler show that the
        // application's onCreate ran.
        assertTrue(Timber.treeCount >= 2)
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // After the application's start this key must hold ";1.35.0", with nothing before the
        // semicolon.
        val versions = PreferenceManager.getDefaultSharedPreferences(app)
            .getString("last_opened_app_version_name_pair", null)
        assertEquals(";1.35.0", versions)

        // A non-null connector shows that the graph injected the view model when it was
        // constructed.
        assertNotNull(DeviceViewModel(app).serviceConnector)

        val receiver = SetEventTagBroadcastReceiver()
        // The key and value extras must land in the custom tags map, which is read back through
        // the receiver's provider.
        receiver.onReceive(app, Intent("com.valtalor.api.SET_EVENT_TAG")
            .putExtra("com.valtalor.api.EVENT_TAG_KEY", "customer_custom_identifier")
            .putExtra("com.valtalor.api.EVENT_TAG_VALUE", "LINE-7"))
        assertEquals("LINE-7", receiver.customEventDataProvider.getCustomTags()["customer_custom_identifier"])
    }

    @Test
    fun connectorStartsTheServiceWhichPostsItsNotificationAndHandsOutItsBinder() {
        // A device without managed configuration hands out an empty bundle.
        shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        val intent = Intent(app, ValtaLorService::class.java)
        val service = Robolectric.buildService(ValtaLorService::class.java, intent).create().get()
        // The foreground notification is already posted during onCreate, before anything binds.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ValtaLorService::class.java), service.onBind(intent))

        val receiver = StartPairingBroadcastReceiver()
        // Unlike the receiver in the first test, this one is injected explicitly through the app
        // component.
        app.appComponent.inject(receiver)
        // The subscription, once the looper idles, leads to the started service and to the single
        // binder checked below.
        val binders = receiver.serviceConnector.observeLogs().test()
        shadowOf(Looper.getMainLooper()).idle()

        // The connector must have called startService for ValtaLorService, not only bound it.
        assertEquals(ValtaLorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // single() also fails if the binder was emitted more than once.
        assertTrue(binders.values().single() is ServiceBinder)
    }

    @Test
    fun backgroundingTheAppIsSeenByTheLifecycleTracker() {
        // Android creates the app's content providers at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valtalor.connect.androidx-startup")
        val visibility = app.processLifecycleManager.observeAppVisibility().test()

        // A bare Activity is enough: setup drives it to resumed, which the tracker sees as
        // foreground, and pause and stop move it to the background.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        activity.pause().stop()
        // One second of looper time lets the lifecycle's delayed background dispatch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Exactly these two values in this order: no duplicates and nothing after them.
        assertEquals(listOf(AppVisibility.FOREGROUND, AppVisibility.BACKGROUND), visibility.values())
    }
}
