package app.bluetooth

import de.valtalor.core.database.AppDatabase
import de.valtalor.core.model.FirmwareUpdateConfig
import de.valtalor.core.model.ProfileActivationTrigger
import de.valtalor.core.model.history.FirmwareUpdateHistory
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.model.rule.Rule
import app.device4.FlowProvider
import app.profiles.FirmwareUpdateSource
import app.profiles.ProfileSync
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import disposal.Disposer
import disposal.addTo
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rules.RuleProvider

/**
 * Backs profile, rule, activation-trigger and firmware-history access with the DAOs of AppDatabase
 * and converts entities to model objects through the mapper; reads return live streams from those
 * DAOs, while writes run on the io scheduler.
 */
internal class ProfileRepository(
    private var appDatabase: AppDatabase,
    private val defaultRuleProvider: RuleProvider,
    private val schedulerProvider: FlowProvider,
    private val converter: ProfileMapper2
) :
    app.profiles.ProfileRepository, FirmwareUpdateSource, ProfileSync {
    /**
     * Holds the subscription made by sendConfig, which starts its own work instead of returning a
     * Completable to the caller.
     */
    private val disposables = Disposer.create()
    /**
     * Serializes setProfiles, the clearing step of deleteAllProfiles and insertProfileBlocking, so
     * that within this instance a replace, clear or insert never interleaves with another one.
     */
    private val lock = Any()

    /**
     * Bridges the DAO's RxJava 2 stream into RxJava 3 and builds a new array of converted profiles
     * for each list the DAO emits.
     */
    override fun getAllProfiles(): Flowable<Array<Profile>> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(appDatabase.configurationDao().loadAllProfiles()).map { profileEntities ->
            profileEntities.map { converter.profileEntityWithRulesToProfile(it) }.toTypedArray()
        }
    /**
     * Emits the profile that the DAO reports as active, converted to the model; getRules and
     * getFirmwareUpdateConfigs both derive from this stream.
     */
    override fun getProfiles(): Flowable<Profile> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(appDatabase.configurationDao().loadActiveProfile()).map { converter.profileEntityWithRulesToProfile(it) }
    override fun getActivationTriggers(): Flowable<Array<ProfileActivationTrigger>> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(appDatabase.configurationDao().loadAllProfileActivationTriggers()).map { profileActivationTriggers ->
            profileActivationTriggers.map { converter.toTrigger(it) }.toTypedArray()
        }
    override fun getRules(): Flowable<Array<Rule>> =
        getProfiles().map { profile -> profile.rules.toTypedArray() }

    /**
     * Logs each emission at error level under the PGFWU tag and passes on only the firmware update
     * configs of the active profile, as an Observable.
     */
    override fun getFirmwareUpdateConfigs(): Observable<List<FirmwareUpdateConfig>> =
        getProfiles().map { activeProfile ->
            Logger.instance.tag("PGFWU").error("onActiveProfileChanged")
            activeProfile.firmwareUpdateConfigs
        }.toObservable()

    /**
     * The caller gets no result; success or failure shows only in the log.
     */
    override fun sendConfig(
        currentVersion: String,
        targetVersion: String,
        serialNumber: String,
        flag: Boolean
    ) {
        // fromCallable defers the insert until subscription, and that subscription happens on the
        // io scheduler, so the DAO call runs off the calling thread.
        Completable.fromCallable {
            val firmwareUpdateHistory = FirmwareUpdateHistory(
                currentVersion,
                targetVersion,
                serialNumber,
                flag
            )
            Logger.instance.log("Saving new firmware update history record. Record=$firmwareUpdateHistory")
            appDatabase.firmwareUpdateHistoryDao().insertHistoryData(firmwareUpdateHistory)
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.io())
            .subscribeBy(
                onError = {
                    Logger.instance.log(
                        "Failed to save firmware update history record"
                    )
                },
                onComplete = {
                    Logger.instance.log(
                        "Firmware update history record saved"
                    )
                }
            ).addTo(disposables)
    }

    /**
     * Rather than only reading, this asks the DAO to make profileId the active profile and emits
     * the entity that call returns, converted to a Profile.
     */
    override fun getProfile(profileId: String): Single<Profile> {
        // defer delays the DAO call until subscription; with Single.just alone, the call would run
        // at once on the calling thread instead of on io.
        return Single.defer{
            Single.just(appDatabase.configurationDao().changeActiveProfile(profileId)).map { profileEntity ->
                converter.profileEntityWithRulesToProfile(profileEntity)
            }
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.io())
    }

    override fun setProfiles(
        profiles: Array<Profile>,
        defaultProfileId: String,
        forced: Boolean
    ): Completable {
        return CompletableDefer {
            synchronized(this.lock) {
                // When forced, the default id wins; otherwise the stored active id is kept if a
                // new profile carries it. Example: stored active "b" with new profiles "a" and
                // "b", not forced, keeps "b" active; with new profiles "a" and "c" and default
                // "a", nothing matches, so the fallback below activates "a".
                val activeProfileId =
                    if (forced) defaultProfileId else this.appDatabase.configurationDao()
                        .getActiveProfileId()
                var hasActiveProfile = false
                for (profile in profiles) {
                    val isActive =
                        profile.profileId == activeProfileId
                            hasActiveProfile = hasActiveProfile || isActive
                    profile.isActive = isActive
                }

                // No new profile matches the active id, so the default profile becomes active
                if (!hasActiveProfile) {
                    // first throws NoSuchElementException when no profile has defaultProfileId,
                    // including for an empty array. Thrown inside the defer supplier, it reaches
                    // subscribers as an error before anything is cleared.
                    profiles.first { profile -> profile.profileId == defaultProfileId }.isActive =
                        true
                }

                Logger.instance.log("Replacing existing profiles with new ones")
                // Clearing and inserting run under one lock, so the stored set ends up exactly the
                // given profiles.
                this.appDatabase.configurationDao().clearProfiles()
                val profileRelations = profiles.map {
                    converter.toRelations(it)
                }
                this.appDatabase.configurationDao().insertProfiles(profileRelations)
                return@CompletableDefer Completable.complete()
            }
        }.observeOn(this.schedulerProvider.io()).subscribeOn(this.schedulerProvider.io())
    }

    /**
     * Clears triggers and pro-config profiles, then takes one snapshot of the remaining profiles;
     * if none remain, a default profile with the default rule is created under "initialProfile".
     */
    override fun deleteAllProfiles(): Completable {
        return SingleDefer<List<Profile>> {
            synchronized(this.lock) {
                this.appDatabase.configurationDao().clearProfileActivationTriggers()
                this.appDatabase.configurationDao().clearProConfigProfiles()

                // firstOrError takes only the first emission of the live query; a stream that
                // completes without emitting fails with NoSuchElementException.
                return@SingleDefer hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Flowable(this.appDatabase.configurationDao().loadAllProfiles()).map { profiles ->
                    profiles.map { profile ->
                        converter.profileEntityWithRulesToProfile(profile)
                    }
                }.firstOrError()
            }
        }.flatMapCompletable {
            if(it.isEmpty()) {
                // Because no profile is stored, insertDefaultRule builds
                // Profile("initialProfile"), adds the default rule and inserts it through
                // insertProfileBlocking.
                insertDefaultRule("initialProfile")
            }else{
                Completable.complete()
            }
        }.subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.io())
    }

    /**
     * Passes the DAO's failed-attempts query for this firmware pair and device through unchanged,
     * bridged to RxJava 3.
     */
    override fun getResultCode(currentFirmware: String, targetFirmware: String, deviceSerialNumber: String): Single<Int> {
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(this.appDatabase.firmwareUpdateHistoryDao().getFailedAttempts(currentFirmware, targetFirmware, deviceSerialNumber)).observeOn(schedulerProvider.io())
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Adds the provider's default rule only to a profile that has no rules. The target id is the
     * given id, else the stored active id, else DEFAULT_PROFILE_ID.
     */
    fun insertDefaultRule(profileId: String?): Completable {
        // The first profiles emission only triggers the lookup on io, and its content is ignored;
        // if the stream completes empty, the Maybe is empty and the Completable completes without
        // inserting.
        return getAllProfiles().firstElement().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.io())
            .map {
                val targetProfileId = profileId
                    ?: appDatabase.configurationDao().getActiveProfileId()
                    ?: DEFAULT_PROFILE_ID
                appDatabase.configurationDao().getProfile(targetProfileId)?.let {
                    converter.profileEntityWithRulesToProfile(it)
                } ?: Profile(targetProfileId)
            }.flatMapCompletable {
                if (it.rules.isEmpty()) {
                    it.addRule(createDefaultRule())
                    insertProfileAsync(it)
                } else {
                    Completable.complete()
                }
            }
    }

    private fun createDefaultRule(): Rule {
        return defaultRuleProvider.createRule()
    }

    private fun insertProfileAsync(profile: Profile): Completable {
        return Completable.fromCallable { insertProfileBlocking(profile) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
    }

    /**
     * Inserts and then re-reads under the same lock; blockingFirst waits on the current thread for
     * the DAO stream's first emission.
     */
    private fun insertProfileBlocking(profile: Profile) {
        synchronized(lock) {
            val profileRelations = converter.toRelations(profile)
            appDatabase.configurationDao().insertProfile(
                profileRelations
            )
            // A single stored profile that is not active yet becomes the active one
            val profiles = getAllProfiles().blockingFirst()
            // With two or more stored profiles, the active flag is left as it is.
            if (profiles.size == 1 && profiles[0].isActive.not()) {
                appDatabase.configurationDao().changeActiveProfile(profiles[0].profileId)
            }
        }
    }

    companion object {
        /**
         * Fallback id for insertDefaultRule; deleteAllProfiles passes the same literal directly.
         */
        private const val DEFAULT_PROFILE_ID = "initialProfile"
    }

}
