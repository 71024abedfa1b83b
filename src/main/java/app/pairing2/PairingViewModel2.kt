/*
 * Drives a pairing screen: it reads pairing parameters from the starting intent, combines the
 * device service's connection status with a setup-done flag, and turns each combined value into a
 * PairingScreen on viewState or a PairingResult on events. The init block wires all streams,
 * running service work on the io scheduler and switching to the main thread before LiveData is set
 * with setValue. The first status after setup goes through handleFirstStartState and later ones
 * through handleConnectionStatus; onRetryPressed resets that routing. Every subscription is added
 * to one Disposer, which onCleared disposes.
 */
package app.pairing2

import android.app.Application
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device4.DeviceConnection as DeviceService
import app.device4.LogDataSource
import disposal.Disposer
import disposal.addTo
import app.filedata.DismissGarviLor
import app.filedata.Poller
import app.pairing.PairingParametersParser
import app.pairing2.PairingViewModel2.PairingResult.CANCELED
import app.pairing2.PairingViewModel2.PairingResult.PAIRING_COMPLETED
import app.pairing2.PairingViewModel2.PairingScreen.CONNECTED
import app.pairing2.PairingViewModel2.PairingScreen.CONNECTING
import app.pairing2.PairingViewModel2.PairingScreen.NOT_CONNECTED
import app.pairing2.PairingViewModel2.PairingScreen.REQUIREMENTS_INFO
import app.pairing2.PairingViewModel2.PairingScreen.SCAN_TO_PAIR
import app.pairing2.PairingViewModel2.PairingScreen.SETUP
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

class PairingViewModel2(application: Application, startPairingIntent: Intent) : AndroidViewModel(application) {
    companion object {}

    /**
     * Sent once per finish call on events; PAIRING_COMPLETED is finish's default, and every user
     * or error exit uses CANCELED.
     */
    enum class PairingResult {
        PAIRING_COMPLETED,
        CANCELED
    }

    enum class PairingScreen {
        REQUIREMENTS_INFO,
        SETUP,
        SCAN_TO_PAIR,
        CONNECTING,
        NOT_CONNECTED,
        CONNECTED
    }

    @Inject
    internal lateinit var oneTimeEventsHandler: Poller

    private val pairingParametersLiveData = MutableLiveData<PairingParameters>()
    val pairingParameters: LiveData<PairingParameters>
        get() = pairingParametersLiveData

    /**
     * Holds no value until setSetupDone or toggleSetupDone emits, so combineLatest in
     * observeBluetoothSetupState emits nothing before that.
     */
    private val isSetupDone = BehaviorSubject.create<Boolean>()

    private val viewStateLiveData = MutableLiveData<PairingScreen>()
    val viewState: LiveData<PairingScreen>
        get() = viewStateLiveData

    /**
     * A PublishSubject does not replay, so a result emitted before anyone subscribes to events is
     * lost.
     */
    private val eventSubject: Subject<PairingResult> = PublishSubject.create()
    val events: Observable<PairingResult> = eventSubject

    private val disposables = Disposer.create()
    /**
     * Limits the automatic restart after ERROR_DURING_CONNECTING to one per retry cycle;
     * onRetryPressed clears it.
     */
    private var retriedOnError = false

    /**
     * Decides whether the next status after setup goes to handleFirstStartState (false) or
     * handleConnectionStatus (true).
     */
    private var firstStartHandled = false

    @Inject
    lateinit var serviceConnector: LogDataSource

    private val deviceServiceObservable: Observable<DeviceService>

    private val pairingParametersProvider: Observable<PairingParametersParser>


    init {
        Timber.d("New PairingViewModel created")
        (application as PgApplication).appComponent.inject(this)

        // Both streams share the same service connection
        val serviceConnection = serviceConnector.observeLogs()
        deviceServiceObservable = serviceConnection
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { Observable.just(it.networkStore) }
        pairingParametersProvider = serviceConnection
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { Observable.just(it.authSource) }

        // The Boolean result picks the first screen; on error it is only logged, so viewState
        // stays unset until the pairing stream sets it.
        oneTimeEventsHandler.isAvailable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    Timber.e("Failed to get shouldShowRequirementsInfoDialog. Cause: ${throwable.message}")
                    Timber.e(throwable, "Failed to get shouldShowRequirementsInfoDialog.")
                },
                onSuccess = { shouldShowDialog ->
                    viewStateLiveData.setValue(if (shouldShowDialog) REQUIREMENTS_INFO else SETUP)
                }
            )
            .addTo(disposables)

        // checkRequirementsInfo runs before flatMap subscribes to isSetupDone, so a suppressed
        // dialog emits false first and the BehaviorSubject replays it; the first combined value
        // then shows SETUP.
        observePairingParameters(startPairingIntent)
            .doOnNext { parameters -> checkRequirementsInfo(parameters) }
            .flatMap { parameters -> observeBluetoothSetupState().map { Triple(it.first, it.second, parameters) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { (bluetoothConnectionStatus, setupDone, parameters) ->
                    Timber.i("Setup is done: $setupDone and bluetoothConnectionStatus: $bluetoothConnectionStatus")
                    when {
                        // The setup flag is checked before any connection status, so any running
                        // device search is reset while setup is not done.
                        !setupDone -> {
                            cancelDeviceSearch()
                            viewStateLiveData.setValue(SETUP)
                        }
                        !firstStartHandled -> handleFirstStartState(bluetoothConnectionStatus, parameters)
                        else -> handleConnectionStatus(bluetoothConnectionStatus, parameters)
                    }
                },
                onError = { throwable ->
                    Timber.e(throwable, "Could not bind to ValtaLorService.")
                    Timber.e("Could not bind to ValtaLorService. Cause: ${throwable.message}")
                    finish(CANCELED)
                }
            )
            .addTo(disposables)

        val dismissGarviLor = DismissGarviLor()
        // Any emission or error from this stream closes the screen as CANCELED.
        dismissGarviLor.observeDismiss(application)
            .subscribeBy(
                onNext = {
                    Timber.i("Should dismiss pairing screen")
                    finish(CANCELED)
                },
                onError = { throwable ->
                    Timber.e(throwable, "Error during dismiss via intent.")
                    Timber.e("Error during dismiss via intent. Cause: ${throwable.message}")
                    finish(CANCELED)
                }
            )
            .addTo(disposables)
    }

    private fun cancelDeviceSearch() {
        // Applies reset only to the first service emitted; the subscription stays in disposables
        // until onCleared.
        val cancel = deviceServiceObservable.firstElement().subscribe { it.reset() }
        cancel.addTo(disposables)
    }

    private fun startNewConnection() {
        val startScan = deviceServiceObservable.firstElement().subscribe { it.startScan() }
        startScan.addTo(disposables)
    }

    /**
     * Resets the device search before emitting, so the service is reset whenever a result is sent.
     */
    private fun finish(result: PairingResult = PAIRING_COMPLETED) {
        Timber.i("Finishing the PairingActivity")
        cancelDeviceSearch()
        eventSubject.onNext(result)
    }

    private fun handleFirstStartState(connectionState: BluetoothConnectionStatus, pairingParameters: PairingParameters) {
        Timber.i("Handling of first start connectionState: $connectionState")
        // HardwareConnected and Searching are handled as usual, while every other state starts a
        // fresh scan through startNewConnection instead of being shown.
        when (connectionState) {
            is BluetoothConnectionStatus.HardwareConnected,
            is BluetoothConnectionStatus.Searching -> handleConnectionStatus(connectionState, pairingParameters)
            is BluetoothConnectionStatus.Error, is BluetoothConnectionStatus.Connecting,
            is BluetoothConnectionStatus.DisconnectedAndSearching, is BluetoothConnectionStatus.Connected,
            is BluetoothConnectionStatus.Disconnected -> startNewConnection()
        }
        // Set whatever the branch, so later emissions skip this method until onRetryPressed clears
        // the flag.
        firstStartHandled = true
        Timber.i("First start handled.")
    }

    /**
     * Emits again whenever the status or the setup flag changes; switchMap follows only the newest
     * service's status stream.
     */
    private fun observeBluetoothSetupState(): Observable<Pair<BluetoothConnectionStatus, Boolean>> =
        Observable.combineLatest(
            deviceServiceObservable.switchMap { it.observeConnectionStatus() },
            isSetupDone
        ) { status, setupDone -> Pair(status, setupDone) }

    private fun observePairingParameters(intent: Intent): Observable<PairingParameters> {
        return pairingParametersProvider
            .switchMapSingle { it.parse(intent) }
            .doOnNext { pairingParametersLiveData.postValue(it) }
            .doAfterNext { Timber.d("Pairing parameters ready to be used: $it") }
    }



    private fun startScan(scanParameters: PairingParameters.BleScanParameters) {
        // Starts pairing with the given scan parameters on the first emitted service.
        val startScan = deviceServiceObservable.firstElement().subscribe { service ->
            service.startPairing(scanParameters)
        }
        startScan.addTo(disposables)
    }

    /**
     * Calls refresh, then emits the current setup flag again, or false if none was set yet, which
     * makes the combined stream emit again.
     */
    fun toggleSetupDone() {
        oneTimeEventsHandler.refresh()

        var setupState: Boolean? = isSetupDone.value
        if (setupState == null) setupState = false

        isSetupDone.onNext(setupState)
    }

    fun setSetupDone(isSetupDone: Boolean) {
        Timber.i("Setup done: $isSetupDone")
        this@PairingViewModel2.isSetupDone.onNext(isSetupDone)
    }

    fun onBackPressed() {
        Timber.i("On back pressed")
        finish(CANCELED)
    }

    /**
     * Disposing stops every stream and pending firstElement subscription started by this view
     * model.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
        Timber.d("PairingViewModel cleared")
    }

    fun onCancelPressed() {
        Timber.i("On cancel pressed")
        finish(CANCELED)
    }

    /**
     * Runs on the main thread, so the no-argument Handler below posts to the main looper.
     */
    private fun handleConnectionStatus(connectionState: BluetoothConnectionStatus, pairingParameters: PairingParameters) {
        Timber.d("New state: $connectionState")

        when (connectionState) {
            is BluetoothConnectionStatus.Error -> {
                Timber.e("BluetoothConnectionStatus Error! Will finish...")
                finish(CANCELED)
            }
            is BluetoothConnectionStatus.Disconnected -> when {
                // The order of these branches matters; for example, a second
                // ERROR_DURING_CONNECTING with retriedOnError already true skips the retry and
                // shows NOT_CONNECTED if isRestartable, otherwise finishes after 600 ms.
                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.USER_FOR_NEW_CONNECTION ->
                    startScan(pairingParameters.bleScanParameters)

                // Disconnected by the user: nothing to do
                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.USER -> { }

                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING && !retriedOnError -> {
                    retriedOnError = true
                    Timber.e("Error during connection attempt. Will automatically restart once.")
                    startScan(pairingParameters.bleScanParameters)
                }

                pairingParameters.uiParameters.isRestartable -> viewStateLiveData.setValue(NOT_CONNECTED)
                else ->  Handler().postDelayed({
                    finish(CANCELED)
                }, 600)
            }
            is BluetoothConnectionStatus.DisconnectedAndSearching -> {
                Timber.i("BluetoothConnectionStatus DisconnectedAndSearching! Showing connecting screen...")
                viewStateLiveData.setValue(CONNECTING)
            }
            is BluetoothConnectionStatus.Connecting -> {
                viewStateLiveData.setValue(CONNECTING)
            }
            is BluetoothConnectionStatus.HardwareConnected -> {
                // Without waiting for a full connection, the result is PAIRING_COMPLETED 2000 ms
                // after CONNECTED is shown; otherwise it waits for the Connected status.
                if(!pairingParameters.uiParameters.shouldWaitForFullConnection){
                    Handler().postDelayed({
                        finish()
                    }, 2000)
                }
                viewStateLiveData.setValue(CONNECTED)
            }
            is BluetoothConnectionStatus.Connected -> finish()
            is BluetoothConnectionStatus.Searching -> viewStateLiveData.setValue(SCAN_TO_PAIR)
        }
    }

    /**
     * Clearing both flags sends the next status through handleFirstStartState and allows one more
     * automatic restart.
     */
    fun onRetryPressed() {
        Timber.i("On retry pressed")
        retriedOnError = false
        firstStartHandled = false
        viewStateLiveData.setValue(SETUP)
    }

    /**
     * When the dialog is suppressed, the setup flag is set to its current value or false right
     * away, so the pairing stream does not wait for setSetupDone.
     */
    private fun checkRequirementsInfo(parameters: PairingParameters) {
        if (parameters.uiParameters.suppressRequirementsInfoDialog) {
            toggleSetupDone()
        }
    }
}
