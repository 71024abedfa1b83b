package app.setup

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cloud.ProvisioningService
import app.device4.BatteryMonitor
import app.device4.LogDataSource
import disposal.DisposableBag
import disposal.addTo
import app.filedata.OneShot
import app.filedata.RuntimePermissionsChecker
import app.profiles.AppComponent
import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.CloudConnectionState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

/**
 * Manages the ongoing onboarding with the user.
 *
 * The view model is responsible for detecting which permissions still have to be requested, and for publishing
 * the requests for them.
 *
 * This view model also tracks the cloud connection state, which decides whether the permission checks are run.
 */
class SetupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observable providing the user with updates on the permission requests.
     *
     * Requests requiring the user attention will be published as [RequirementEvent] to this observable. After this
     * event is processed the user should call [onPermissionResult] with the result of the operation, to keep this view
     * model synchronised.
     */
    internal val permissionRequests: Observable<OneShot<RequirementEvent>>
        get() = requestSubject

    private val mutableStateLiveData = MutableLiveData<OneShot<SetupState>>()

    internal val stateLiveData: LiveData<OneShot<SetupState>>
        get() = mutableStateLiveData

    lateinit var runtimePermissionsChecker: RuntimePermissionsChecker

    lateinit var serviceConnector: LogDataSource

    /**
     * Connects to the service, and maps it to its [ProvisioningService], shared between subscribers.
     */
    private val cloudManagerObservable: Observable<ProvisioningService>

    private val requestSubject: Subject<OneShot<RequirementEvent>> = BehaviorSubject.create()

    private val disposables = DisposableBag.create()

    private var cloudConnectionState = CloudConnectionState.NOT_REGISTERED

    init {
        // Inject the dependencies now that we have the application reference
        (application as PgApplication).appComponent.inject(this)
        // This must run after inject, which fills the lateinit serviceConnector. share lets all
        // subscribers use one upstream subscription instead of subscribing to observeLogs again
        // for each one.
        cloudManagerObservable = serviceConnector.observeLogs()
            .map(CloudManagerMapper).share()
        observeCloudStatus()
    }

    /**
     * Steps of the setup process
     *
     * Every step except [ALL_REQUESTED] carries the permission requirement that is requested in it.
     */
    @SuppressLint("InlinedApi")
    enum class SetupState(val permission: RequirementEvent? = null) {
        /**
         * Entries are declared in request order and shouldCheckState compares states by that
         * order, so moving an entry changes which steps are skipped. Request codes must stay
         * distinct because findStateByRequestCode maps a code back to its step.
         */
        ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED(
            RequirementEvent.PermissionRequirement(Manifest.permission.ACTIVITY_RECOGNITION, 777)
        ),
        LOCATION_PERMISSION_NOT_REQUESTED(
            RequirementEvent.PermissionRequirement(Manifest.permission.ACCESS_FINE_LOCATION, 888)
        ),
        BACKGROUND_LOCATION_PERMISSION_NOT_REQUESTED(
            RequirementEvent.PermissionRequirement(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                999
            )
        ),
        ALL_REQUESTED
    }

    /**
     * Finds a [SetupState] to which the [requestCode] belongs to.
     */
    private fun findStateByRequestCode(requestCode: Int) = SetupState.values().find {
        val permission = it.permission
        permission is RequirementEvent.PermissionRequirement && permission.requestCode == requestCode
    }

    private fun observeTerminalManager() {
        serviceConnector.observeLogs().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(ServiceConnectionMapper)
            .subscribeBy(onSuccess = TerminalManagerStopper)
            .addTo(disposables)
    }

    /**
     * Tells whether [possibleState] comes after [currentState] and still has to be handled.
     */
    private fun shouldCheckState(currentState: SetupState, possibleState: SetupState): Boolean {
        // Enum comparison uses declaration order. Any step at or before the current one is never
        // checked again.
        if (possibleState <= currentState) {
            Timber.d("$possibleState is already checked, try next")
            return false
        } else {
            return when (possibleState) {
                SetupState.ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED -> {
                    // activity tracing is not granted for this app, we have to request it
                    !runtimePermissionsChecker.hasActivityTracingPermission()
                }
                SetupState.LOCATION_PERMISSION_NOT_REQUESTED -> {
                    when {
                        // only requested on Android 12 or newer
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> false
                        runtimePermissionsChecker.hasFineLocationPermission() -> false
                        else -> true
                    }
                }
                SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_REQUESTED -> {
                    when {
                        // only requested on Android 12 or newer
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> false
                        runtimePermissionsChecker.hasBackgroundLocationPermission() -> false
                        else -> true
                    }
                } // last one! stop here
                // updateState never checks this step; it reaches ALL_REQUESTED through its else
                // branch.
                SetupState.ALL_REQUESTED -> true
            }
        }
    }

    override fun onCleared() {
        // Disposing here stops the cloud status and battery subscriptions from outliving the view
        // model.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Processes the event when permission is fulfilled (or not already) due to user interaction.
     *
     * This is meant to reply to the permission being provided by the user.
     *
     * @param requestCode the request code
     * @param success when [true] to indicate that permission was granted
     */
    fun onPermissionResult(requestCode: Int, success: Boolean) {
        // An unknown request code gives null. The result is then only logged, and the state does
        // not move.
        val state = findStateByRequestCode(requestCode)
        Timber.i("Received result: success=$success, for the SetupState=$state with the requestCode=$requestCode")
        // happy user that granted activity tracing?
        if (success && state == SetupState.ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED) {
            // This runs only when activity tracing was granted. observeTerminalManager takes just
            // the first emission of observeLogs to refresh the battery once.
            observeTerminalManager()
        }
        // if we know which state is it, check the next one
        state?.let(::updateState)
    }

    /**
     * Publishes the requirement of [setupState] to [permissionRequests] if it can be resolved.
     */
    fun resolveMissingRequirement(setupState: SetupState) {
        Timber.i("Resolving missing requirement in state: $setupState")
        val requirementEvent = setupState.permission
        // ALL_REQUESTED carries no requirement, so nothing is published for it.
        when (requirementEvent) {
            null -> Timber.i("$setupState is non-resolvable")
            is RequirementEvent.PermissionRequirement -> requestSubject.onNext(OneShot(requirementEvent))
        }
    }

    /**
     * Updates the state of the view model and notifies UI about it.
     */
    fun updateState(currentState: SetupState?) {
        // A null state returns the first step without checking its permission. The short-circuit
        // also lets the later branches treat currentState as non-null. Example: from
        // ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED on Android 12 with fine location granted and
        // background location missing, the result is BACKGROUND_LOCATION_PERMISSION_NOT_REQUESTED.
        val nextState = when {
            // start checking
            (currentState == null) || SetupState.ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED.let {
                shouldCheckState(currentState, it)
            } -> SetupState.ACTIVITY_TRACING_PERMISSION_NOT_REQUESTED
            SetupState.LOCATION_PERMISSION_NOT_REQUESTED.let {
                shouldCheckState(currentState, it)
            } -> SetupState.LOCATION_PERMISSION_NOT_REQUESTED
            SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_REQUESTED.let {
                shouldCheckState(currentState, it)
            } -> SetupState.BACKGROUND_LOCATION_PERMISSION_NOT_REQUESTED
            else -> SetupState.ALL_REQUESTED
        }
        Timber.i("New state: $nextState")
        mutableStateLiveData.setValue(OneShot(nextState))
    }

    private object CloudManagerMapper : (AppComponent) -> ProvisioningService by { valtaLorServiceInterface ->
        valtaLorServiceInterface.getAnalyticsClient()
    }

    /**
     * This is true for any of the three step request codes, whether or not that request was
     * actually made.
     */
    fun hasPendingRequest(requestCode: Int): Boolean = findStateByRequestCode(requestCode) != null

    private object ServiceConnectionMapper : (AppComponent) -> BatteryMonitor by { valtaLorServiceInterface ->
        valtaLorServiceInterface.getBatteryMonitor()
    }

    private object TerminalManagerStopper : (BatteryMonitor) -> Unit by { terminalManager ->
        terminalManager.refreshBatteryLevel()
    }

    private fun observeCloudStatus() {
        // switchMap drops the connection stream of an earlier service when a new one is emitted,
        // so only the latest service sets cloudConnectionState.
        cloudManagerObservable.switchMap(CloudStatusMapper).subscribeBy(
            onNext = {
                cloudConnectionState = it
            },
            onError = {
                cloudConnectionState = CloudConnectionState.NOT_REGISTERED
                Timber.e("Could not update ongoing provisioning state: ${it.message}")
                Timber.e(it, "Could not update ongoing provisioning state")
            },
            onComplete = {
                Timber.d("onCloudConnectionStatusChanged completed")
            }
        ).addTo(disposables)
    }

    private object CloudStatusMapper : (ProvisioningService) -> ObservableSource<out CloudConnectionState> by {
        it.observeConnection()
    }

    fun advance(currentState: SetupState?) {
        // The state starts as NOT_REGISTERED and falls back to it on a cloud error. Until a
        // connection state arrives, every call jumps straight to ALL_REQUESTED and no permission
        // is checked.
        if (cloudConnectionState != CloudConnectionState.NOT_REGISTERED) {
            updateState(currentState)
        } else {
            mutableStateLiveData.setValue(OneShot(SetupState.ALL_REQUESTED))
        }
    }
}
