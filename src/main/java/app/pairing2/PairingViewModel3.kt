/*
 * Turns intents and device state into pairing and navigation signals for the UI. handleIntent
 * passes file-data intents to the device repository taken from the first logs emission. If a
 * resource flag allows, it then reads the first Bluetooth status and posts a one-shot pairing
 * request. navigationTarget merges the connected flag and posted intentions into a
 * SupervisorNavEvent and maps that to a SupervisorAction, clearing the intention once it is
 * delivered. All Rx subscriptions share one CompositeDisposable, which is cleared in onCleared.
 */
package app.pairing2

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.device4.DeviceConnection
import app.device4.LogDataSource
import app.fileintent.ExternalCommandHandler
import app.filedata.OneShot
import app.profiles.AppComponent
import supervisor.SupervisorAction
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import logging.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class PairingViewModel3(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by appComponent.inject in the init block; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceConnector: LogDataSource
    /**
     * Starts false and changes only through refreshConnectionState; its value becomes the
     * isSupervisor field of the navigation event.
     */
    private val deviceConnectedData = MutableLiveData(false)
    val deviceConnected: LiveData<Boolean>
        get() = deviceConnectedData
    private val pairingRequestsData = MutableLiveData<OneShot<Boolean>>()
    val pairingRequests: LiveData<OneShot<Boolean>>
        get() = pairingRequestsData
    /**
     * Holds the navigation that was asked for; the navigationTarget mapping resets it to NOTHING
     * once it is delivered.
     */
    private val navIntentions = MutableLiveData(SupervisorAction.NOTHING)
    /**
     * Can be set up before init because it only reads deviceConnected and navIntentions, which are
     * declared above it.
     */
    val navigationTarget: LiveData<SupervisorAction> = buildNavigationTarget()

    private val disposables = CompositeDisposable()

    init {
        val appComponent = (application as PgApplication).appComponent
        appComponent.inject(this)
    }

    // Built after injection, since it needs the service connector.
    private val deviceServiceObservable =
        serviceConnector.observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(ServiceObservableMapper)

    /**
     * Emits the networkStore of each AppComponent; under switchMap, a newer component cancels the
     * previous inner stream.
     */
    private object ServiceObservableMapper : (AppComponent) -> ObservableSource<out DeviceConnection> {
        override fun invoke(valtalorServiceInterface: AppComponent) =
            Observable.just(valtalorServiceInterface.networkStore)
    }

    fun handleIntent(intent: Intent) {
        handleFileDataIntent(intent)
        checkPairingConditions(intent)
    }

    private fun checkPairingConditions(intent: Intent) {
        // When the resource flag is false, no OneShot is posted at all, so observers of
        // pairingRequests receive nothing rather than false.
        if (!getApplication<PgApplication>().resources.getBoolean(R.bool.allow_start_pairing_with_launcher)) {
            Logger.log("Start pairing when opened via launcher icon is disabled")
            return
        }

        // Only the first connection status is used; if the stream completes empty, firstOrError
        // raises an error that goes to PairingCheckErrorLogger.
        deviceServiceObservable.switchMap(DeviceServiceStatusMapper)
            .map(ConnectedStatusMapper)
            .firstOrError()
            .subscribeBy(PairingCheckErrorLogger) { isDeviceConnected ->
                val fromLauncherActivity = intent.getBooleanExtra("from_launcher_activity", false)
                // Consume the launcher flag so the same intent does not trigger pairing again.
                if (fromLauncherActivity) intent.removeExtra("from_launcher_activity")

                Logger.logFormat(
                    "Checking pairing conditions: %s, %s",
                    "fromLauncherActivity: $fromLauncherActivity",
                    "isDeviceConnected: $isDeviceConnected"
                )

                // Example: a launcher start with status Connected gives true && false = false, so
                // OneShot(false) is posted; only a launcher start while disconnected yields true.
                // postValue is needed because this callback runs on the io scheduler.
                val shouldPair = fromLauncherActivity && !isDeviceConnected
                pairingRequestsData.postValue(OneShot(shouldPair))
            }.addTo(disposables)
    }

    private object DeviceServiceStatusMapper :
        (DeviceConnection) -> ObservableSource<out BluetoothConnectionStatus> {
        override fun invoke(deviceService: DeviceConnection) =
            deviceService.observeConnectionStatus()
    }

    private object ConnectedStatusMapper : (BluetoothConnectionStatus) -> Boolean {
        override fun invoke(connectionStatus: BluetoothConnectionStatus) =
            connectionStatus is BluetoothConnectionStatus.Connected
    }

    private object PairingCheckErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) =
            Logger.log("Checking pairing conditions failed: ${throwable.message}")
    }

    private fun handleFileDataIntent(intent: Intent) {
        if (intent.action == "com.valtalor.api.FILES_DATA") {
            // Takes only the first AppComponent emission, so each call hands the intent to the
            // handler at most once.
            serviceConnector.observeLogs()
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(FileDataMapper)
                .subscribeBy(onError = FileDataErrorLogger, onSuccess = FileDataIntentHandler(intent))
                .addTo(disposables)
        }
    }

    private object FileDataMapper : (AppComponent) -> ExternalCommandHandler {
        override fun invoke(valtalorServiceInterface: AppComponent) =
            valtalorServiceInterface.deviceRepository
    }

    private object FileDataErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) =
            Logger.logThrowable(
                error,
                "Couldn't get file data Intent observer, Intent with file data was not handled."
            )
    }

    private class FileDataIntentHandler(private val intent: Intent) :
        (ExternalCommandHandler) -> Unit {
        override fun invoke(handler: ExternalCommandHandler) =
            handler.handleIntent(intent, false)
    }

    private fun buildNavigationTarget() =
        MediatorLiveData<SupervisorNavEvent>().apply {
            // The updaters use ?.copy, so without this starting value the mediator would stay null
            // and no update would take effect.
            value = SupervisorNavEvent()
            addSource(deviceConnected, PairingStateUpdater(this))
            addSource(navIntentions, NavDestinationUpdater(this))
        }.map {
            // An unresolved event emits NOTHING; a resolved event for a non-supervisor emits
            // SHOW_SUPERVISOR_MODE_DIALOG, whatever intention was posted.
            when {
                it.isUnresolved -> SupervisorAction.NOTHING
                it.isSupervisorUser -> {
                    // Clears the intention after emitting it; the reset flows back through
                    // NavDestinationUpdater, so a later recomputation yields NOTHING instead of
                    // repeating the navigation.
                    navIntentions.postValue(SupervisorAction.NOTHING)
                    it.desiredNavigation
                }

                else -> SupervisorAction.SHOW_SUPERVISOR_MODE_DIALOG
            }
        }

    override fun onCleared() {
        // Disposes the pairing and file-data subscriptions so their callbacks stop posting once
        // the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Posts the negation of the current value: false becomes true, while true, and also null,
     * become false.
     */
    fun refreshConnectionState() {deviceConnectedData.postValue(deviceConnected.value == false)}

    /**
     * postValue allows calls from any thread; the value reaches desiredNavigation through
     * NavDestinationUpdater.
     */
    fun postIntention(intention: SupervisorAction) { navIntentions.postValue(intention) }

    private class PairingStateUpdater(
        private val mediator: MediatorLiveData<SupervisorNavEvent>,
    ) : (Boolean) -> Unit {
        override fun invoke(connected: Boolean) {
            // Copies the connected flag into isSupervisor and leaves desiredNavigation unchanged.
            mediator.value =
                mediator.value?.copy(isSupervisor = connected)
        }
    }

    private class NavDestinationUpdater(
        private val mediator: MediatorLiveData<SupervisorNavEvent>,
    ) : (SupervisorAction) -> Unit {
        override fun invoke(navDestination: SupervisorAction) {
            mediator.value = mediator.value?.copy(desiredNavigation = navDestination)
        }
    }
}
