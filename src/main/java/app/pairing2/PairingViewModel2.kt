package app.pairing2

import android.app.Application
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device4.DeviceService
import app.device4.LogDataSource
import app.disposables.CompositeDisposable
import app.disposables.addTo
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
import gn.a_2
import javax.inject.Inject
import pg.h
import pg.j
import rf.p_2

class PairingViewModel2(application: Application, startPairingIntent: Intent) : AndroidViewModel(application) {
    companion object {}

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

    private val isSetupDone = rg.a_2.q1<Boolean>()

    private val viewStateLiveData = MutableLiveData<PairingScreen>()
    val viewState: LiveData<PairingScreen>
        get() = viewStateLiveData

    private val eventSubject: rg.e_2<PairingResult> = rg.b_2.q1()
    val events: p_2<PairingResult> = eventSubject

    private val disposables = CompositeDisposable.create(CompositeDisposable.DEFAULT)
    private var retriedOnError = false

    private var firstStartHandled = false

    @Inject
    lateinit var serviceConnector: LogDataSource

    private val deviceServiceObservable: p_2<DeviceService>

    private val pairingParametersProvider: p_2<PairingParametersParser>


    init {
        a_2.a.e("New PairingViewModel created")
        (application as PgApplication).appComponent.inject(this)

        // Both streams share the same service connection
        val serviceConnection = serviceConnector.observeLogs()
        deviceServiceObservable = serviceConnection
            .T0(qg.a_2.c())
            .A0(qg.a_2.c())
            .U0 { p_2.u0(it.networkStore) }
        pairingParametersProvider = serviceConnection
            .T0(qg.a_2.c())
            .A0(qg.a_2.c())
            .U0 { p_2.u0(it.authSource) }

        // The first screen is REQUIREMENTS_INFO or SETUP depending on the result. On error no
        // screen is set here.
        oneTimeEventsHandler.isAvailable()
            .M(qg.a_2.c())
            .C(qg.a_2.c())
            .h(
                onError = { throwable ->
                    a_2.a.h("Failed to get shouldShowRequirementsInfoDialog. Cause: ${throwable.message}")
                    a_2.a.g(throwable, "Failed to get shouldShowRequirementsInfoDialog.")
                },
                onSuccess = { shouldShowDialog ->
                    viewStateLiveData.l(if (shouldShowDialog) REQUIREMENTS_INFO else SETUP)
                }
            )
            .addTo(disposables)

        // The intent is parsed once the parameters provider is available. The setup and connection
        // state is observed only after that.
        observePairingParameters(startPairingIntent)
            .Q { parameters -> checkRequirementsInfo(parameters) }
            .a0 { parameters -> observeBluetoothSetupState().v0 { Triple(it.first, it.second, parameters) } }
            .A0(tf.a_2.a())
            .j(
                onNext = { (bluetoothConnectionStatus, setupDone, parameters) ->
                    a_2.a.o("Setup is done: $setupDone and bluetoothConnectionStatus: $bluetoothConnectionStatus")
                    when {
                        // While setup is not done, any device search is cancelled and SETUP is
                        // shown, whatever the connection status is.
                        !setupDone -> {
                            cancelDeviceSearch()
                            viewStateLiveData.l(SETUP)
                        }
                        // Until onRetryPressed resets firstStartHandled, only the first status
                        // after setup goes through handleFirstStartState; every later status goes
                        // to handleConnectionStatus.
                        !firstStartHandled -> handleFirstStartState(bluetoothConnectionStatus, parameters)
                        else -> handleConnectionStatus(bluetoothConnectionStatus, parameters)
                    }
                },
                onError = { throwable ->
                    a_2.a.g(throwable, "Could not bind to ValtaLorService.")
                    a_2.a.h("Could not bind to ValtaLorService. Cause: ${throwable.message}")
                    finish()
                }
            )
            .addTo(disposables)

        val dismissGarviLor = DismissGarviLor()
        dismissGarviLor.observeDismiss(application)
            .j(
                onNext = {
                    a_2.a.o("Should dismiss pairing screen")
                    finish(CANCELED)
                },
                onError = { throwable ->
                    a_2.a.g(throwable, "Error during dismiss via intent.")
                    a_2.a.h("Error during dismiss via intent. Cause: ${throwable.message}")
                    finish()
                }
            )
            .addTo(disposables)
    }

    private fun cancelDeviceSearch() {
        // Added to disposables so onCleared also disposes this call.
        val cancel = deviceServiceObservable.O0 { it.reset() }
        cancel.addTo(disposables)
    }

    private fun startNewConnection() {
        val startScan = deviceServiceObservable.O0 { it.startScan() }
        startScan.addTo(disposables)
    }

    /**
     * Cancels any device search before emitting the result. The default result is
     * PAIRING_COMPLETED, so a bare finish() reports completion.
     */
    private fun finish(result: PairingResult = PAIRING_COMPLETED) {
        a_2.a.o("Finishing the PairingActivity")
        cancelDeviceSearch()
        eventSubject.d(result)
    }

    private fun handleFirstStartState(connectionState: BluetoothConnectionStatus, pairingParameters: PairingParameters) {
        a_2.a.o("Handling of first start connectionState: $connectionState")
        // On first start, only HardwareConnected and Searching are handled as they are; every
        // other status starts a new connection instead.
        when (connectionState) {
            is BluetoothConnectionStatus.HardwareConnected,
            is BluetoothConnectionStatus.Searching -> handleConnectionStatus(connectionState, pairingParameters)
            is BluetoothConnectionStatus.Error, is BluetoothConnectionStatus.Connecting,
            is BluetoothConnectionStatus.DisconnectedAndSearching, is BluetoothConnectionStatus.Connected,
            is BluetoothConnectionStatus.Disconnected -> startNewConnection()
        }
        // Set after handling, so a status emitted from inside the handling above is not treated as
        // a first start again.
        firstStartHandled = true
        a_2.a.o("First start handled.")
    }

    /**
     * Pairs each connection status with the setup flag so the handler above can check both.
     */
    private fun observeBluetoothSetupState(): p_2<Pair<BluetoothConnectionStatus, Boolean>> =
        p_2.p(
            deviceServiceObservable.U0 { it.observeConnectionStatus() },
            isSetupDone
        ) { status, setupDone -> Pair(status, setupDone) }

    private fun observePairingParameters(intent: Intent): p_2<PairingParameters> {
        return pairingParametersProvider
            .Y0 { it.parse(intent) }
            .Q { pairingParametersLiveData.l(it) }
            .I { a_2.a.e("Pairing parameters ready to be used: $it") }
    }



    private fun startScan(scanParameters: PairingParameters.BleScanParameters) {
        val startScan = deviceServiceObservable.O0 { service ->
            service.startPairing(scanParameters)
        }
        startScan.addTo(disposables)
    }

    fun toggleSetupDone() {
        oneTimeEventsHandler.refresh()

        // Re-emits the current setup flag, or false if none has been set yet.
        var setupState: Boolean? = isSetupDone.s1()
        if (setupState == null) setupState = false

        isSetupDone.d(setupState)
    }

    fun setSetupDone(isSetupDone: Boolean) {
        a_2.a.o("Setup done: $isSetupDone")
        this@PairingViewModel2.isSetupDone.d(isSetupDone)
    }

    fun onBackPressed() {
        a_2.a.o("On back pressed")
        finish(CANCELED)
    }

    /**
     * Disposing ends every subscription, including scan and reset calls added after init.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
        a_2.a.e("PairingViewModel cleared")
    }

    fun onCancelPressed() {
        a_2.a.o("On cancel pressed")
        finish(CANCELED)
    }

    private fun handleConnectionStatus(connectionState: BluetoothConnectionStatus, pairingParameters: PairingParameters) {
        a_2.a.e("New state: $connectionState")

        when (connectionState) {
            is BluetoothConnectionStatus.Error -> {
                a_2.a.h("BluetoothConnectionStatus Error! Will finish...")
                finish()
            }
            is BluetoothConnectionStatus.Disconnected -> when {
                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.USER_FOR_NEW_CONNECTION ->
                    startScan(pairingParameters.bleScanParameters)

                // Disconnected by the user: nothing to do
                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.USER -> { }

                // Only one automatic restart after a connect error; onRetryPressed clears
                // retriedOnError to allow another. A second error falls through to the branches
                // below.
                connectionState.reason == BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING && !retriedOnError -> {
                    retriedOnError = true
                    a_2.a.h("Error during connection attempt. Will automatically restart once.")
                    startScan(pairingParameters.bleScanParameters)
                }

                // The branches above are checked first, so NOT_CONNECTED or the delayed cancel
                // only applies to reasons they did not handle.
                pairingParameters.uiParameters.isRestartable -> viewStateLiveData.l(NOT_CONNECTED)
                else ->  Handler().postDelayed({
                    finish(CANCELED)
                }, 600)
            }
            is BluetoothConnectionStatus.DisconnectedAndSearching -> {
                a_2.a.o("BluetoothConnectionStatus DisconnectedAndSearching! Showing connecting screen...")
                viewStateLiveData.l(CONNECTING)
            }
            is BluetoothConnectionStatus.Connecting -> {
                viewStateLiveData.l(CONNECTING)
            }
            is BluetoothConnectionStatus.HardwareConnected -> {
                // Without waiting for a full connection, the pairing finishes as completed 2000 ms
                // after the hardware connects, with CONNECTED shown meanwhile. Otherwise it
                // finishes only on Connected.
                if(!pairingParameters.uiParameters.shouldWaitForFullConnection){
                    Handler().postDelayed({
                        finish()
                    }, 2000)
                }
                viewStateLiveData.l(CONNECTED)
            }
            is BluetoothConnectionStatus.Connected -> finish()
            is BluetoothConnectionStatus.Searching -> viewStateLiveData.l(SCAN_TO_PAIR)
        }
    }

    /**
     * Clearing both flags makes the next status count as a first start and allows one more
     * automatic restart.
     */
    fun onRetryPressed() {
        a_2.a.o("On retry pressed")
        retriedOnError = false
        firstStartHandled = false
        viewStateLiveData.l(SETUP)
    }

    private fun checkRequirementsInfo(parameters: PairingParameters) {
        // When the dialog is suppressed, the setup flag is emitted here so the flow does not wait
        // on the requirements screen.
        if (parameters.uiParameters.suppressRequirementsInfoDialog) {
            toggleSetupDone()
        }
    }
}
