/*
 * Exposes profile, screen-panel, import-status, password and deployment-option state to the UI as
 * LiveData, all derived from the streams returned by serviceConnector.observeLogs(). The init
 * block injects dependencies, builds two derived streams (profile repository and command target),
 * then starts four subscriptions on the io scheduler that publish through postValue.
 * activateProfile sends a command through the command-target stream, and checkPassword compares
 * input against the active profile's stored hash. Every subscription is added to one
 * DisposableBag, which onCleared releases.
 */
package app.pairing2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bluetooth.deploymentOptionFor
import app.device4.FailureReason
import app.device4.LogDataSource
import app.device4.ValtaLorCommands
import app.filedata.StringMatcher
import logging.Logger
import app.profiles.ProfileRepository
import disposal.DisposableBag
import disposal.addTo
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.DeploymentOption
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import rules.RuleProvider

class ConfigurationViewModel(application: Application) : AndroidViewModel(application)
{
    /**
     * Assigned by appComponent.inject in init; reading it or the other lateinit fields before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var serviceConnector: LogDataSource
    lateinit var defaultRuleProvider: RuleProvider
    lateinit var passwordTool: StringMatcher

    private val _activeProfileData: MutableLiveData<ProfileUiData> = MutableLiveData()
    private val _profilesData: MutableLiveData<List<ProfileUiData>> = MutableLiveData()
    private val _importStatus: MutableLiveData<ConfigIssue> = MutableLiveData()
    private val _passwordRequired: MutableLiveData<Boolean> = MutableLiveData()

    private val _screenState: MutableLiveData<PanelType> = MutableLiveData()
    private val _deploymentOptionData: MutableLiveData<DeploymentOption> = MutableLiveData()
    private val disposables: DisposableBag = DisposableBag.create()
    /**
     * Computed once after injection; isInitialProfileOnly compares rules against it to recognise
     * the untouched initial profile.
     */
    private val defaultRule: Rule
    /**
     * switchMap drops the repository of an earlier observeLogs emission, so only the latest
     * source's repository is followed.
     */
    private val configurationPersistenceObservable: Observable<ProfileRepository>
    private val configurationManagerObservable: Observable<ValtaLorCommands>


    val activeProfileData: LiveData<ProfileUiData>
        get() = _activeProfileData

    val profiles: LiveData<List<ProfileUiData>>
        get() = _profilesData

    val screenState: LiveData<PanelType>
        get() = _screenState

    val importStatus: LiveData<ConfigIssue>
        get() = _importStatus

    val passwordRequired: LiveData<Boolean>
        get() = _passwordRequired

    val deploymentOption: LiveData<DeploymentOption>
        get() = _deploymentOptionData

    // True when the only profile is the initial one holding just the default rule.
    private fun isInitialProfileOnly(profile: Array<Profile>): Boolean =
        profile.size == 1 && profile[0].let {
            // Example: one profile with id "initialProfile" and exactly one rule content-equal to
            // defaultRule yields true; a second rule or a second profile yields false.
            it.profileId == "initialProfile" && it.rules.size == 1 && it.rules[0].isContentEqual(
                defaultRule
            )
        }

    // Supervisor password hash of the active profile, if any.
    private val activeProfileId: String?
        get() = _activeProfileData.value?.getSupervisorPasswordHash()

    init
    {
        (application as PgApplication).appComponent.inject(this)
        // Has to follow inject, because defaultRuleProvider is only set there.
        defaultRule = defaultRuleProvider.createRule()

        // Holds true until the first allProfiles emission replaces it.
        _passwordRequired.setValue(true)

        configurationPersistenceObservable = serviceConnector
            .observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { Observable.just(it.profileRepository) }

        configurationManagerObservable = serviceConnector
            .observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { Observable.just(it.timeSource) }

        // When the repository changes, switchMap abandons the old repository's profile stream.
        val activeProfile = configurationPersistenceObservable.switchMap { it.profiles.toObservable() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        val allProfiles = configurationPersistenceObservable.switchMap { it.allProfiles.toObservable() }

        // postValue is used because these pipelines deliver on io threads, not the main thread.
        activeProfile.map { profile -> ProfileUiData.fromProfile(profile) }
            .subscribeBy(
                { error -> Logger.warn("Error occurred while observing active profile. Error: ${error.message}") },
                { Logger.debug("onActiveProfileChanged completed unexpectedly") },
                { activeProfile -> _activeProfileData.postValue(activeProfile) }
            ).addTo(disposables)

        allProfiles.subscribeBy(
            { error -> Logger.warn("Error occurred while observing all profiles. Error: ${error.message}") },
            { Logger.debug("onProfilesChanged completed unexpectedly") },
            { profiles ->
                _passwordRequired.postValue(isInitialProfileOnly(profiles))
                _profilesData.postValue(profiles.map { profile -> ProfileUiData.fromProfile(profile) })
            }).addTo(disposables)

        // combineLatest emits only after both the failure-reason stream and allProfiles have
        // produced a value, then again on each new value from either side.
        serviceConnector
            .observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { it.timeSource.failureReasons }
            .let { Observable.combineLatest(it, allProfiles) { result, profiles -> result to profiles } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .let {
                it.subscribeBy(
                    { error ->
                        Logger.error("Error occurred while observing configuration features state. Error: ${error.message}")
                    },
                    { Logger.debug("Configuration features state observable completed") },
                    { (fail, profiles) ->
                        if (fail is FailureReason.MessageCauseFailure)
                        {
                            Logger.error("Configuration import result error. File corrupted (result = \$$fail)")
                            _importStatus.postValue(ConfigIssue.CORRUPTED_CONFIGURATION_FILE)
                            _screenState.postValue(PanelType.ERROR)
                        } else
                        {
                            val screenState =
                                if (isInitialProfileOnly(profiles)) PanelType.INSTRUCTIONS else PanelType.ACTIVE_PROFILE
                            _screenState.postValue(screenState)
                            // A single profile reporting an unsupported feature is enough to flag
                            // the whole configuration.
                            if (profiles.any { it.hasUnsupportedFeature() })
                            {
                                Logger.info("Configuration has unsupported features")
                                _importStatus.postValue(ConfigIssue.UNSUPPORTED_FEATURES)
                            } else
                            {
                                Logger.debug("All features are supported in the configuration")
                                _importStatus.postValue(ConfigIssue.NONE)
                            }
                        }
                    }).addTo(disposables)
            }

        serviceConnector
            .observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it.networkStore }
            .switchMap { it.observeDeviceState() }
            .switchMapSingle { d ->
                d.value?.deviceInfo ?: Single.just(DeviceInfo())
            }
            .switchMap { Observable.just(it.deviceType) }
            .let {
                // For each active profile, builds a map from hardware/software variant to
                // deployment option, leaving out UNKNOWN entries; if two configs share a variant,
                // associate keeps the later one.
                val mapped = activeProfile
                    .flatMap { profile ->
                        Observable.just(
                            profile.firmwareUpdateConfigs
                                .filter { it.deploymentOption != DeploymentOption.UNKNOWN }
                                .associate {
                                    it.firmwareTarget.firmwareInfo.hwSwVariant to it.deploymentOption
                                })
                    }
                // Pairs the latest device type with the latest variant map; nothing is emitted
                // until both sides have produced a value.
                Observable.combineLatest(it, mapped) { t1, t2 -> t1 to t2 }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .let {
                it.subscribeBy(
                    { error ->
                        Logger.info("Error occurred while observing for joined active profile and device info.Error:" + error.message)
                        Logger.exception(
                            error,
                            "Error occurred while observing for joined active profile and device info."
                        )
                    },
                    { Logger.debug("Device info and active profile observables completed.") },
                    { (deviceType, zeroTouchVariants) ->
                        _deploymentOptionData.postValue(
                            deviceType.deploymentOptionFor(
                                zeroTouchVariants
                            )
                        )
                    }).addTo(disposables)
            }
    }

    /**
     * Takes only the first command target from the stream; firstOrError signals an error if that
     * stream completes without emitting. The command carries just the profile id, and success is
     * only logged here.
     */
    fun activateProfile(profileId: String)
    {
        Logger.info("Activating Profile($profileId)...")

        configurationManagerObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .firstOrError()
            .flatMapCompletable { it.sendCommand(PgCommand(profileId)) }
            .subscribeBy(
                { error ->
                    Logger.exception(
                        error,
                        "Activating Profile($profileId) using the Insight Mobile UI failed"
                    )
                    Logger.warn("Activating Profile($profileId) using the Insight Mobile UI failed. Error: ${error.message}")
                    // On failure the unchanged current list is posted again, so observers of
                    // profiles receive it once more.
                    _profilesData.postValue(profiles.value)
                },
                { Logger.info("Profile($profileId) activated successfully using the Insight Mobile UI") }
            )
            .addTo(disposables)
    }

    /**
     * Caller must check hasPassword first; otherwise this throws IllegalStateException. Despite
     * its name, activeProfileId holds the supervisor password hash, which passwordTool.matches
     * compares the input against.
     */
    fun checkPassword(password: String): Boolean
    {
        if (!hasPassword())
        {
            throw IllegalStateException("Password should not be checked when there is no password configured.")
        }

        // The empty-string fallback only satisfies the non-null parameter type, since hasPassword
        // has just confirmed a non-blank value.
        return passwordTool.matches(password, activeProfileId ?: "")
    }

    /**
     * A null, empty or whitespace-only hash counts as no password.
     */
    fun hasPassword() = !activeProfileId.isNullOrBlank()

    override fun onCleared()
    {
        // Disposing the bag stops the four init subscriptions and any activateProfile command
        // still in flight before the base class is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
