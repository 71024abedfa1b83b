/*
 * Custom Application that builds the dependency component at startup and injects itself from it.
 * It then plants file and logcat Timber trees and routes uncaught Rx errors to the log. It
 * rewrites the stored version pair, starts crash reporting, logs every activity lifecycle callback
 * and observes the process lifecycle. onCreate must build and inject the component before the
 * injected preference store and lifecycle source are used.
 */
package de.valtalor.connect

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.binding.AndroidLogTree
import app.bluetooth.FileLogTree
import app.device4.LifecycleOwnerSource
import app.device4.PreferenceStore
import app.filedata.CrashReportingSetup
import app.injection.AppComponent
import app.injection.AppComponent2
import app.injection.AppComponent3
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * [Application] responsible to inject required dependencies into the application components
 */
class PgApplication : Application() {

    /**
     * Set in onCreate and read by other classes, such as receivers and view models, to inject
     * themselves, so it is only usable after onCreate has run.
     */
    lateinit var appComponent: AppComponent

    var currentComponent: AppComponent2? = null

    @Inject
    lateinit var keyValueStorageService: PreferenceStore

    @Inject
    internal lateinit var processLifecycleManager: LifecycleOwnerSource

    // Keeps the second part of the stored version pair and appends the current version name.
    private fun migrateLastOpenedVersion() {
        val lastOpenedVersionName = keyValueStorageService
            .observeString(PREF_LAST_OPENED_APP_VERSION_NAME_PAIR)
            .onErrorReturnItem(";")
            .blockingGet()

        // Example: a stored pair "1.33.0;1.34.0" becomes "1.34.0;1.35.0", so the old second entry
        // moves to the first slot.
        val newLastOpenedVersionNamePair = "${lastOpenedVersionName.split(";")[1]};1.35.0"
        keyValueStorageService.putString(PREF_LAST_OPENED_APP_VERSION_NAME_PAIR, newLastOpenedVersionNamePair)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs after super.attachBaseContext because it needs the base context to
        // be attached.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The component must exist and inject this object before migrateLastOpenedVersion and the
        // lifecycle observer below use the injected fields.
        appComponent = AppComponent3.factory().create3(applicationContext)
        appComponent.inject(this)

        (getExternalFilesDir(null))?.let {
            Timber.plant(FileLogTree(File(it, "logs")))
        }

        Timber.plant(AndroidLogTree())

        RxJavaPlugins.setErrorHandler(RxErrorLogger)
        // blockingGet makes the migration finish synchronously on the main thread before crash
        // reporting and the callbacks are set up.
        migrateLastOpenedVersion()
        CrashReportingSetup.initialize(applicationContext)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())

        // process lifecycle manager
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleManager)
    }

    /**
     * Installed as the global RxJava error handler; it logs only the message and swallows the
     * error instead of letting RxJava rethrow it.
     */
    private object RxErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e("Uncaught RxError ${throwable.message}")
        }
    }

    companion object {
        private const val PREF_LAST_OPENED_APP_VERSION_NAME_PAIR = "last_opened_app_version_name_pair"
    }

    /**
     * Logs each activity lifecycle callback by the activity's local class name.
     */
    private class ActivityLifecycleLogger : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            Timber.i("${activity.localClassName} onActivityCreated")
        }

        override fun onActivityStarted(activity: Activity) {
            Timber.i("${activity.localClassName}  onActivityStarted")
        }

        override fun onActivityResumed(activity: Activity) {
            Timber.i("${activity.localClassName}  onActivityResumed")
        }

        override fun onActivityPaused(activity: Activity) {
            Timber.i("${activity.localClassName} onActivityPaused")
        }

        override fun onActivityStopped(activity: Activity) {
            Timber.i("${activity.localClassName} onActivityStopped")
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Timber.i("${activity.localClassName} onActivitySaveInstanceState")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Timber.i("${activity.localClassName} onActivityDestroyed")
        }
    }
}
