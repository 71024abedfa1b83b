package app.pairing2

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.u_2
import app.device4.LogDataSource
import app.license.LicenseSource
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.License
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import ih.CompositeDisposable
import ih.addTo
import javax.inject.Inject
import pg.subscribeBy

class PairingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These fields are filled by appComponent.inject in init. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var licenseService: LicenseSource

    private var countDownTimer: CountDownTimer? = null

    // region LiveData

    private val _scanParameters = u_2<PairingParameters.BleScanParameters>()
    val scanParameters: LiveData<PairingParameters.BleScanParameters> get() = _scanParameters

    private val _license = u_2<License>()
    val license: LiveData<License> get() = _license

    private val _remainingTime = u_2<Long>()
    val remainingTime: LiveData<Long> get() = _remainingTime

    // endregion

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    // region Lifecycle

    init {
        (application as PgApplication).appComponent.inject(this)

        // Only the Searching status is acted on. Every other connection status is ignored.
        serviceConnector.observeLogs
            .U0 { valtaLorService -> valtaLorService.getNetworkStore().observeConnectionStatus() }
            .A0(tf.a_2.a())
            .subscribeBy(
                onError = { error ->
                    gn.a_2.a.g(error, "Could not bind to ValtaLorService.")
                    gn.a_2.a.h("Could not bind to ValtaLorService. Cause: ${error.message}")
                },
                onNext = { bluetoothConnectionStatus ->
                    when (bluetoothConnectionStatus) {
                        is BluetoothConnectionStatus.Searching -> {
                            gn.a_2.a.o("Received searching state update.")
                            // The countdown is restarted on each Searching update, before the scan
                            // parameters are handed on.
                            startCountdown(
                                startTimeMs = bluetoothConnectionStatus.startTimestampMs,
                                duration = bluetoothConnectionStatus.bleScanParameters.scanDuration
                            )
                            _scanParameters.l(bluetoothConnectionStatus.bleScanParameters)
                        }

                        else -> Unit
                    }
                }
            )
            .addTo(subscriptions)

        // Both an error and an empty completion give null, so observers must read null as "no
        // license".
        licenseService.getLicenses()
            .v(qg.a_2.c())
            .r(qg.a_2.c())
            .subscribeBy(
                onError = {
                    _license.l(null)
                },
                onComplete = {
                    _license.l(null)
                },
                onSuccess = { license ->
                    _license.l(license)
                }
            )
            .addTo(subscriptions)

    }

    /**
     * Cancels the timer and disposes the subscriptions, so no callback writes LiveData after the
     * model is cleared.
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
        // Cancels any earlier timer, so only one countdown drives remainingTime at a time.
        countDownTimer?.cancel()
        // For example, a start of 1000, a duration of 5000 and a current time of 2500 give 3500 ms
        // left.
        val millisInFuture = (startTimeMs + duration) - System.currentTimeMillis()
        // When the deadline has already passed, 0 is given at once and no timer is started.
        if (millisInFuture <= 0L) {
            _remainingTime.l(0L)
        } else {
            countDownTimer = createCountDownTimer(millisInFuture).start()
        }
    }

    /**
     * Creates the count down timer, ticking every 30 ms
     * @param millisInFuture in ms
     */
    private fun createCountDownTimer(millisInFuture: Long) =
        object : CountDownTimer(millisInFuture, 30L) {
            // The last tick can be above 0, so finishing gives 0 explicitly.
            override fun onFinish() {
                _remainingTime.l(0L)
            }

            // This runs about every 30 ms with the milliseconds left.
            override fun onTick(millisUntilFinished: Long) {
                _remainingTime.l(millisUntilFinished)
            }
        }

    // endregion

    companion object
}
