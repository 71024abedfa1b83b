/*
 * On construction this ViewModel injects its dependencies. It then follows the connection status
 * stream and loads the license once, publishing both through LiveData. A Searching status starts a
 * countdown to the status's start timestamp plus the scan duration, and the countdown writes the
 * remaining milliseconds to remainingTime about every 30 ms. Injection must run before the
 * subscriptions, because they read lateinit fields. onCleared cancels the timer and disposes both
 * subscriptions.
 */
package app.pairing2

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device4.LogDataSource
import app.license.LicenseSource
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.License
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PairingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by appComponent.inject in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var licenseService: LicenseSource

    /**
     * Holds at most one live timer, because startCountdown cancels the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null

    // region LiveData

    private val _scanParameters = MutableLiveData<PairingParameters.BleScanParameters>()
    /**
     * A read-only view; only this class writes the values.
     */
    val scanParameters: LiveData<PairingParameters.BleScanParameters> get() = _scanParameters

    private val _license = MutableLiveData<License>()
    val license: LiveData<License> get() = _license

    private val _remainingTime = MutableLiveData<Long>()
    val remainingTime: LiveData<Long> get() = _remainingTime

    // endregion

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    // region Lifecycle

    init {
        (application as PgApplication).appComponent.inject(this)

        // switchMap drops the previous status stream when a new item arrives, so only the latest
        // one is followed. observeOn moves delivery to the main thread, which setValue requires.
        serviceConnector.observeLogs()
            .switchMap { valtaLorService -> valtaLorService.getNetworkStore().observeConnectionStatus() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Could not bind to ValtaLorService.")
                    Timber.e("Could not bind to ValtaLorService. Cause: ${error.message}")
                },
                onNext = { bluetoothConnectionStatus ->
                    when (bluetoothConnectionStatus) {
                        is BluetoothConnectionStatus.Searching -> {
                            // Only Searching is handled. Any other status leaves a running
                            // countdown untouched.
                            Timber.i("Received searching state update.")
                            startCountdown(
                                startTimeMs = bluetoothConnectionStatus.startTimestampMs,
                                duration = bluetoothConnectionStatus.bleScanParameters.scanDuration
                            )
                            _scanParameters.setValue(bluetoothConnectionStatus.bleScanParameters)
                        }

                        else -> Unit
                    }
                }
            )
            .addTo(subscriptions)

        // An error gives null, so observers must read null as "no
        // license".
        licenseService.getLicenses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _license.setValue(null)
                },
                onSuccess = { license ->
                    _license.setValue(license)
                }
            )
            .addTo(subscriptions)

    }

    /**
     * Cancels the timer first so no tick or finish writes to LiveData after clearing, then stops
     * both Rx streams.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        subscriptions.dispose()
        super.onCleared()
    }

    // endregion

    // region CountDown

    /**
     * Starts the count down with these configurations
     * @param startTimeMs starting time in ms
     * @param duration duration in ms
     */
    private fun startCountdown(startTimeMs: Long, duration: Long) {
        // A repeated Searching status therefore replaces the running countdown instead of adding a
        // second one.
        countDownTimer?.cancel()
        // Example: with a start of 10 000, a duration of 5 000 and a current time of 12 000, this
        // gives 3 000 ms. At a current time of 16 000 it gives -1 000, so 0 is posted and no timer
        // starts.
        val millisInFuture = (startTimeMs + duration) - System.currentTimeMillis()
        if (millisInFuture <= 0L) {
            _remainingTime.setValue(0L)
        } else {
            // CountDownTimer.start returns the timer itself, which is stored so it can be
            // cancelled later.
            countDownTimer = createCountDownTimer(millisInFuture).start()
        }
    }

    /**
     * Creates the count down timer, ticking every 30 ms
     * @param millisInFuture in ms
     */
    private fun createCountDownTimer(millisInFuture: Long) =
        object : CountDownTimer(millisInFuture, 30L) {
            // Posts exactly 0 at the end, because the last tick can report a small positive value.
            override fun onFinish() {
                _remainingTime.setValue(0L)
            }

            // Values fall toward 0 in roughly 30 ms steps.
            override fun onTick(millisUntilFinished: Long) {
                _remainingTime.setValue(millisUntilFinished)
            }
        }

    // endregion

    companion object
}
