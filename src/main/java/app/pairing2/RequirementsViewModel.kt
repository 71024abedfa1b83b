package app.pairing2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.rule.ActionType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import logging.Logger
import disposal.DisposableBag
import disposal.addTo
import app.device4.BackgroundService
import app.device4.LogDataSource
import app.device4.PreferenceStore
import app.bluetooth.SettingsIntentHelper

class RequirementsViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var serviceConnector: LogDataSource
    @Inject lateinit var keyValueStorage: PreferenceStore

    private val _requests: Subject<RequirementRequest> = PublishSubject.create()
    private val _keyboardRequirementState = MutableLiveData<RequirementState>()
    private val _missingRequirements = MutableLiveData<List<FeatureLabel>>()

    val requests: Observable<RequirementRequest>
        get() = _requests
    val keyboardRequirementState: LiveData<RequirementState>
        get() = _keyboardRequirementState
    val missingRequirements: LiveData<List<FeatureLabel>>
        get() = _missingRequirements

    private val disposables = DisposableBag.create()
    private var profileActivator: Observable<BackgroundService>
    private val requirementParams: Observable<RequirementCheckingParameters>

    init {
        (application as PgApplication).appComponent.inject(this)

        // switchMap drops inner profile streams from earlier log emissions, so only the latest
        // emission's values arrive.
        val hasKeyboardIntegrationPath =
            serviceConnector.observeLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { backgroundServiceLogs -> backgroundServiceLogs.profileRepository.profiles.toObservable() }
                .map { profile -> profile.hasActionType(ActionType.FLUSH_KEYBOARD) || profile.hasActionType(ActionType.FLUSH_KEYBOARD_KEYSTROKES)  }

        val requiresActivityOpening =
            serviceConnector.observeLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { backgroundServiceLogs -> backgroundServiceLogs.profileRepository.profiles.toObservable() }
                .map { profile -> profile.hasActionType(ActionType.OPEN_LINK) ||
                        profile.hasActionType(ActionType.OPEN_LINK_FROM_SCANNED_CONTENT) ||
                        profile.hasActionType(ActionType.FLUSH_START_ACTIVITY_ACTION) ||
                        profile.hasActionType(ActionType.FLUSH_START_ACTIVITY_COMPONENT) ||
                        profile.hasActionType(ActionType.FLUSH_WEB_SOCKET)
                }

        // Each log emission is mapped to its cacheStore. switchMap drops the previous inner stream
        // on every new emission.
        profileActivator =
            serviceConnector.observeLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { backgroundServiceLogs -> Observable.just(backgroundServiceLogs.cacheStore) }

        val hasProfileActivationTriggers =
            serviceConnector.observeLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { backgroundServiceLogs -> backgroundServiceLogs.profileRepository.activationTriggers.toObservable() }
                .map { triggers -> triggers.isNotEmpty() }

        requirementParams =
            Observables.combineLatest(hasKeyboardIntegrationPath, hasProfileActivationTriggers, requiresActivityOpening) {
                    isKeyboardIntegrationPath, hasProfileActivationTriggers, requiresActivityOpening ->
                    RequirementCheckingParameters(
                        isKeyboardIntegrationPath,
                        hasProfileActivationTriggers,
                        requiresActivityOpening
                    )
                }

        // combineLatest emits nothing until all three sources have emitted once. After that, a
        // change in any profile or trigger list runs a full re-check, which also restarts the
        // profile activator.
        requirementParams.subscribeBy(
            onNext = {
                updateRequirements(it)
            },
            onError = {
                Logger.debug("An error occurred while getting the requirements checking parameters, error = ${it.message}")
                Logger.error(it, "An error occurred while getting the requirements checking parameters")
            },
            onComplete = {
                Logger.debug("Requirements checking parameters observable should never complete!")
            }
        ).addTo(disposables)
    }

    private fun applyKeyboardConfiguration() {
        // This takes only the current logs object and errors if the stream completes empty.
        serviceConnector.observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .firstOrError()
            .flatMapCompletable { it.crashReporter.source }
            .subscribeBy(
                onComplete = { Logger.info("Reapplying keyboard configuration completed") },
                onError = {
                    Logger.error("An error occurred while reapplying keyboard configuration, error = ${it.message}")
                    Logger.error(it, "An error occurred while reapplying keyboard configuration")
                }
            ).addTo(disposables)
    }

    private fun requestOverlayPermission() {
        val packageName = getApplication<Application>().packageName
        // The "package:" URI points the overlay settings at this app's own entry.
        val uri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
        emitRequest(RequirementRequest(
            type = RequirementRequest.RequirementType.ACTIVITY_NO_RESULT,
            intentForResult = intent,
            requestCode = REQUEST_CODE_OVERLAY_PERMISSION
        ))
    }

    private fun requestBatteryOptimizationExemption() {
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        emitRequest(RequirementRequest(
            type = RequirementRequest.RequirementType.ACTIVITY_NO_RESULT,
            intentForResult = intent,
            requestCode = REQUEST_CODE_BATTERY_OPTIMIZATION
        ))
    }

    private fun requestKeyboardSettings() {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        emitRequest(RequirementRequest(
            type = RequirementRequest.RequirementType.ACTIVITY_NO_RESULT,
            intentForResult = intent,
            requestCode = REQUEST_CODE_KEYBOARD_SETTINGS
        ))
    }

    private fun emitRequest(request: RequirementRequest) {
        Logger.debug("Requesting requirement: $request")
        // A PublishSubject delivers only to current subscribers, so a request emitted before the
        // view subscribes is lost.
        _requests.onNext(request)
    }

    private fun requestDefaultKeyboard() {
        // SYSTEM_SERVICE requests carry a service id instead of an intent.
        emitRequest(RequirementRequest(
            type = RequirementRequest.RequirementType.SYSTEM_SERVICE,
            systemServiceId = Context.INPUT_METHOD_SERVICE,
            requestCode = REQUEST_CODE_DEFAULT_KEYBOARD
        ))
    }

    private fun requestUsageAccess() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        emitRequest(RequirementRequest(
            type = RequirementRequest.RequirementType.ACTIVITY_NO_RESULT,
            intentForResult = intent,
            requestCode = REQUEST_CODE_USAGE_ACCESS
        ))
    }

    private fun observeAutonomousProfile() {
        // Only the latest activator is restarted, once per requirement update.
        profileActivator
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { Logger.debug("Error happened while trying to restart profile activator. Error: $it") },
                onSuccess = { backgroundService ->
                    Logger.debug("Restarting profile activator.")
                    backgroundService.restart()
                }
            ).addTo(disposables)
    }

    private fun checkKeyboardRequirements(showWarning: Boolean) {
        Logger.debug("Checking Keyboard requirements")
        val appContext: Context = getApplication()
        // Order matters. A keyboard that is not enabled cannot be the default, so
        // KeyboardNotEnabled takes precedence and KeyboardNotDefault implies the keyboard is
        // enabled.
        val newState = when {
            !isKeyboardEnabled(appContext) -> {
                val warningType =
                    if (showWarning) {
                        val code = keyValueStorage.getInt(
                            "enable_keyboard_warning_type",
                            ENABLE_WARNING_DEFAULT_CODE
                        ).blockingGet()
                        // A stored code with no matching WarningType, such as 7, falls back to
                        // SHOW_WARNING rather than the SHOW_DIALOG default.
                        WarningType.fromCode(code) ?: WarningType.SHOW_WARNING
                    } else {
                        WarningType.NO_WARNINGS
                    }
                RequirementState.KeyboardNotEnabled(warningType)
            }
            !isKeyboardDefault(appContext) -> {
                val warningType =
                    if (showWarning) {
                        val code = keyValueStorage.getInt(
                            "set_default_keyboard_warning_type",
                            SET_DEFAULT_WARNING_DEFAULT_CODE
                        ).blockingGet()
                        WarningType.fromCode(code) ?: WarningType.SHOW_WARNING
                    } else {
                        WarningType.NO_WARNINGS
                    }
                RequirementState.KeyboardNotDefault(warningType)
            }
            else -> {
                // This is called on every check that finds the keyboard ready, so each refresh
                // re-binds the keyboard configuration.
                applyKeyboardConfiguration()
                RequirementState.Granted
            }
        }
        Logger.debug("New keyboard requirements state: $newState")
        // postValue is used because this runs off the main thread. A read of value straight after
        // may still see the previous state.
        _keyboardRequirementState.postValue(newState)
    }

    private fun updateMissingRequirements(params: RequirementCheckingParameters) {
        val appContext: Context = getApplication()
        val missingRequirements = arrayListOf<FeatureLabel>()

        if (params.isKeyboardIntegrationPath && !isKeyboardEnabled(appContext)) {
            missingRequirements.add(FeatureLabel.ThirdStep)
        }

        // The isKeyboardEnabled guard means ThirdStep and FourthStep are never both listed.
        if (params.isKeyboardIntegrationPath && !isKeyboardDefault(appContext) && isKeyboardEnabled(appContext)) {
            missingRequirements.add(FeatureLabel.FourthStep)
        }

        if (params.hasProfileActivationTriggers && !isUsageAccessGranted(appContext)) {
            missingRequirements.add(FeatureLabel.FifthStep)
        }

        // This is checked for every configuration, regardless of the profile parameters.
        if (!isBatteryOptimizationIgnored(appContext)) {
            missingRequirements.add(FeatureLabel.SecondStep)
        }

        if (params.requiresActivityOpening && !isOverlayPermissionGranted(appContext)) {
            missingRequirements.add(FeatureLabel.FirstStep)
        }

        // The list keeps insertion order (Third, Fourth, Fifth, Second, First), not the order of
        // the step names. It is empty when nothing is missing.
        _missingRequirements.postValue(missingRequirements.toList())
    }

    private fun updateRequirements(params: RequirementCheckingParameters) {
        // Warnings are only wanted when a profile flushes to the keyboard. Otherwise the keyboard
        // state is still computed but always carries NO_WARNINGS.
        checkKeyboardRequirements(params.isKeyboardIntegrationPath)
        updateMissingRequirements(params)
        observeAutonomousProfile()
    }

    /**
     * requestCode and success are only logged. Every result triggers a full re-check, because the
     * user may have changed any setting.
     */
    fun onRequirementResult(requestCode: Int, success: Boolean) {
        Logger.debug("Received Result for requestCode: $requestCode ; Was successful: $success")
        refreshRequirements()
    }

    fun resolveMissingKeyboardRequirement() {
        // This is null until the first check posts a state. No branch matches null, so nothing is
        // requested then.
        val currentState = _keyboardRequirementState.value
        Logger.debug("Resolving missing keyboard requirement in state: $currentState")
        when (currentState) {
            is RequirementState.KeyboardNotEnabled -> {
                requestKeyboardSettings()
            }
            is RequirementState.KeyboardNotDefault -> {
                requestDefaultKeyboard()
            }
            RequirementState.Granted -> {
                Logger.debug("All keyboard requirements are met.")
            }
            null -> {}
        }
    }

    fun resolveRequirement(requirement: FeatureLabel) {
        when (requirement) {
            FeatureLabel.ThirdStep -> requestKeyboardSettings()
            FeatureLabel.FourthStep -> requestDefaultKeyboard()
            FeatureLabel.FifthStep -> requestUsageAccess()
            FeatureLabel.SecondStep -> requestBatteryOptimizationExemption()
            FeatureLabel.FirstStep -> requestOverlayPermission()
        }
    }

    fun dismissKeyboardWarning() {
        val key = when (_keyboardRequirementState.value) {
            is RequirementState.KeyboardNotEnabled -> "enable_keyboard_warning_type"
            is RequirementState.KeyboardNotDefault -> "set_default_keyboard_warning_type"
            else -> null
        }
        if (key != null) {
            // The warning is downgraded to SHOW_WARNING rather than removed. It is written before
            // the refresh so the next check can read the new level.
            keyValueStorage.putInt(key, WarningType.SHOW_WARNING.code)
            refreshRequirements()
        }
    }

    fun refreshRequirements() {
        // This makes a fresh subscription to the cold combined stream, so all three log
        // subscriptions are rebuilt and only the first combined value is used. It errors if the
        // stream completes without a value.
        requirementParams.firstOrError()
            .subscribeBy(
                onSuccess = {
                    updateRequirements(it)
                },
                onError = {
                    Logger.debug("An error occurred while getting the requirements checking parameters, error = ${it.message}")
                    Logger.error(it, "An error occurred while getting the requirements checking parameters")
                }
            ).addTo(disposables)
    }

    /**
     * Granted always reports NO_WARNINGS; only the two failure states carry a stored warning
     * level.
     */
    sealed class RequirementState(open val warningType: WarningType) {
        object Granted : RequirementState(WarningType.NO_WARNINGS)
        data class KeyboardNotEnabled(override val warningType: WarningType) : RequirementState(warningType)
        data class KeyboardNotDefault(override val warningType: WarningType) : RequirementState(warningType)
    }

    private data class RequirementCheckingParameters(
        val isKeyboardIntegrationPath: Boolean,
        val hasProfileActivationTriggers: Boolean,
        val requiresActivityOpening: Boolean
    )

    enum class WarningType(val code: Int) {
        NO_WARNINGS(0),
        SHOW_WARNING(1),
        SHOW_BANNER(2),
        SHOW_DIALOG(3);

        companion object {
            /**
             * This returns null for any code outside 0–3.
             */
            fun fromCode(code: Int) = values().firstOrNull { it.code == code }
        }
    }

    override fun onCleared() {
        // Clearing disposes every subscription, including the long-lived parameter stream.
        disposables.clear()
        super.onCleared()
    }

    private fun isOverlayPermissionGranted(context: Context) = SettingsIntentHelper.hasOverlayPermission(context)

    private fun isBatteryOptimizationIgnored(context: Context) = SettingsIntentHelper.isIgnoringBatteryOptimizations(context)

    private fun isKeyboardEnabled(context: Context) = SettingsIntentHelper.isKeyboardEnabled(context)

    private fun isKeyboardDefault(context: Context): Boolean = SettingsIntentHelper.isKeyboardDefault(context)

    private fun isUsageAccessGranted(context: Context) = SettingsIntentHelper.hasUsageStatsPermission(context)

    companion object {
        // Codes 103–107 are distinct, so each request can be told apart when its result returns.
        private const val REQUEST_CODE_BATTERY_OPTIMIZATION = 106
        private const val REQUEST_CODE_KEYBOARD_SETTINGS = 103
        private const val REQUEST_CODE_DEFAULT_KEYBOARD = 104
        private const val REQUEST_CODE_USAGE_ACCESS = 105
        private const val REQUEST_CODE_OVERLAY_PERMISSION = 107

        // Warning types used when no value has been stored yet
        private val ENABLE_WARNING_DEFAULT_CODE = WarningType.SHOW_DIALOG.code
        private val SET_DEFAULT_WARNING_DEFAULT_CODE = WarningType.SHOW_DIALOG.code
    }
}
