/*
 * Turns incoming scanner beacons into a proximity state while detection runs. startDetection
 * subscribes to the beacon stream and a one-second timer, both on the main thread and both held in
 * one CompositeDisposable whose size doubles as the running flag. onBeacon stamps in-range
 * scanners, and evaluate expires stale ones, tracks how long contact has lasted and moves the
 * state between searching, detected and critical. Settings are stored in private preferences and
 * mirrored into LiveData.
 */
package viewmodel

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.beacon.BeaconDataWithSource
import app.beacon.PageSource
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import detection.DetectionState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.pow

/**
 * Proximity alert: while it is on, the beacons of other workers' scanners that the app receives are measured by
 * their signal strength. A scanner estimated within the security distance (the security level, in metres) is a
 * contact; a contact that lasts longer than the alert delay is critical, and is notified when notifications are on.
 * The settings (on/off, notifications, security level, alert delay) are kept across starts.
 */
class ProximityViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var beaconsScannerManager: PageSource

    /**
     * Each setter writes here before updating its LiveData, so the value is restored on the next
     * start.
     */
    private val settings = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Holds both detection subscriptions; a non-zero size means detection is running, which
     * startDetection and evaluate both test.
     */
    private val detection = CompositeDisposable()

    private val notificationsEnabledData = MutableLiveData(settings.getBoolean(KEY_NOTIFICATIONS, true))
    private val securityLevelData = MutableLiveData(settings.getInt(KEY_SECURITY_LEVEL, DEFAULT_SECURITY_LEVEL))
    private val delayData = MutableLiveData(settings.getLong(KEY_ALERT_DELAY, DEFAULT_ALERT_DELAY_MS))
    private val detectionStateData = MutableLiveData(DetectionState.STOPPED)
    private val dialogAcceptedData = MutableLiveData(false)

    /** When each scanner was last seen within the security distance (elapsed ms). */
    private val contacts = mutableMapOf<String, Long>()
    /**
     * Elapsed time at which the current unbroken run of contacts began; null while no scanner is
     * in range.
     */
    private var contactSince: Long? = null

    /**
     * The JVM getter is renamed so it does not clash with the explicit getNotificationsEnabled
     * function below; the same holds for securityLevel and detectionState.
     */
    @get:JvmName("notificationsEnabledData")
    val notificationsEnabled: LiveData<Boolean> get() = notificationsEnabledData

    @get:JvmName("securityLevelData")
    val securityLevel: LiveData<Int> get() = securityLevelData

    val delayMs: LiveData<Long> get() = delayData

    @get:JvmName("detectionStateData")
    val detectionState: LiveData<DetectionState> get() = detectionStateData

    /** The user confirmed the info screen. */
    val dialogAccepted: LiveData<Boolean> get() = dialogAcceptedData

    init {
        (application as PgApplication).appComponent.inject(this)
    }

    fun getNotificationsEnabled(): LiveData<Boolean> = notificationsEnabled

    fun getSecurityLevel(): LiveData<Int> = securityLevel

    fun getAlertDelay(): LiveData<Long> = delayMs

    fun getDetectionState(): LiveData<DetectionState> = detectionState

    fun onConfirmClicked() {
        dialogAcceptedData.value = true
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        settings.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply()
        notificationsEnabledData.value = enabled
    }

    fun setSecurityLevel(level: Int) {
        settings.edit().putInt(KEY_SECURITY_LEVEL, level).apply()
        securityLevelData.value = level
    }

    fun setAlertDelay(delayMs: Long) {
        settings.edit().putLong(KEY_ALERT_DELAY, delayMs).apply()
        delayData.value = delayMs
    }

    /** Switched on: detection starts once the setup and the requirements have passed ([startDetection]). */
    fun enableProximity() {
        // Only stores the flag; nothing starts until startDetection is called and finds it set.
        settings.edit().putBoolean(KEY_ENABLED, true).apply()
    }

    fun disableProximity() {
        settings.edit().putBoolean(KEY_ENABLED, false).apply()
        // clear disposes both subscriptions but keeps the container usable, so a later
        // startDetection can add to it again.
        detection.clear()
        contacts.clear()
        contactSince = null
        detectionStateData.value = DetectionState.STOPPED
    }

    fun startDetection() {
        // Returns early when proximity is off or detection already runs, so repeated calls never
        // stack a second stream and timer.
        if (!settings.getBoolean(KEY_ENABLED, false) || detection.size() > 0) return
        Timber.i("Proximity detection started")
        detectionStateData.value = DetectionState.SEARCHING
        // Beacons are observed on the main thread, the same thread as the timer, so contacts and
        // contactSince are changed from one thread only.
        beaconsScannerManager.lastPage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.w(it, "Proximity beacon scan failed") }, onNext = ::onBeacon)
            .addTo(detection)
        // The timer re-evaluates every second even without new beacons, so contacts expire and a
        // lasting contact can turn critical while no beacon arrives.
        Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { evaluate() }
            .addTo(detection)
    }

    private fun onBeacon(beacon: BeaconDataWithSource) {
        // Uses only the RSSI of the first entry; a beacon with no entries is ignored without
        // re-evaluating.
        val rssi = beacon.chargingTimeSeriesDataList.firstOrNull()?.rssi ?: return
        // With the default level 2, RSSI -65 gives about 2.0 m and counts as contact, while -70
        // gives about 3.5 m and is not stamped; an older stamp for that scanner stays until it
        // expires.
        if (distanceMeters(rssi) <= (securityLevel.value ?: DEFAULT_SECURITY_LEVEL)) {
            contacts[beacon.deviceName] = now()
        }
        evaluate()
    }

    private fun evaluate() {
        // Does nothing while detection is stopped, so the STOPPED state set by disableProximity is
        // left alone.
        if (detection.size() == 0) return
        val now = now()
        // Drops scanners not seen in range for more than 10 000 ms; e.g. one last seen 12 s ago is
        // removed, and one seen 9 s ago stays.
        contacts.values.removeAll { now - it > CONTACT_TIMEOUT_MS }
        val state = if (contacts.isEmpty()) {
            contactSince = null
            DetectionState.SEARCHING
        } else {
            // The first evaluation with contacts stamps contactSince; it stays fixed until all
            // contacts expire, even as individual scanners come and go.
            val since = contactSince ?: now.also { contactSince = it }
            // With the default 60 000 ms delay and contact since 0, now 59 000 gives
            // CONTACT_DETECTED and now 60 000 gives CONTACT_CRITICAL.
            if (now - since >= (delayMs.value ?: DEFAULT_ALERT_DELAY_MS)) DetectionState.CONTACT_CRITICAL else DetectionState.CONTACT_DETECTED
        }
        // Notifying is tied to a state change, so a lasting critical contact notifies once, and
        // again only after the state has left critical and returned.
        if (state != detectionStateData.value) {
            detectionStateData.value = state
            if (state == DetectionState.CONTACT_CRITICAL && notificationsEnabled.value == true) notifyCritical()
        }
    }

    private fun notifyCritical() {
        val context = getApplication<Application>()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.proximity_dialog_error_title), NotificationManager.IMPORTANCE_HIGH))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_detect_exclamation_mark)
            .setContentTitle(context.getString(R.string.proximity_status_critical))
            .setAutoCancel(true)
            .build()
        // A fixed id means each new alert replaces the previous one instead of stacking.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    private fun now() = android.os.SystemClock.elapsedRealtime()

    override fun onCleared() {
        detection.dispose()
        super.onCleared()
    }

    companion object {
        private const val PREFERENCES = "proximity"
        private const val KEY_ENABLED = "proximity_enabled"
        private const val KEY_NOTIFICATIONS = "proximity_notifications"
        private const val KEY_SECURITY_LEVEL = "proximity_security_level"
        private const val KEY_ALERT_DELAY = "proximity_alert_delay"
        private const val CHANNEL = "proximity_alert"
        private const val NOTIFICATION_ID = 4711
        const val DEFAULT_SECURITY_LEVEL = 2
        const val DEFAULT_ALERT_DELAY_MS = 60_000L

        /** A scanner not seen within the distance for this long is no longer a contact. */
        const val CONTACT_TIMEOUT_MS = 10_000L

        /** Signal strength of a scanner's beacon at one metre, and the path loss exponent indoors. */
        private const val RSSI_AT_ONE_METER = -59
        /**
         * The exponent sets the slope: with 2.0, every 20 dB of extra loss multiplies the distance
         * by ten, e.g. -79 dBm is 10 m.
         */
        private const val PATH_LOSS_EXPONENT = 2.0

        /** Distance estimated from a beacon's signal strength (log-distance path loss): -59 dBm is 1 m, -65 dBm 2 m. */
        fun distanceMeters(rssi: Int): Double = 10.0.pow((RSSI_AT_ONE_METER - rssi) / (10 * PATH_LOSS_EXPONENT))
    }
}
