/*
 * Switches the device to a stored profile whenever the foreground app or activity matches one of
 * its activation triggers. Stored triggers feed a stream that follows foreground changes; each
 * change is matched by findProfileId, and the resulting id is passed to
 * configurationManager.sendText in start. The observing flag is set and cleared by that stream's
 * lifecycle callbacks, and restart reads it so it only subscribes again once the stream has ended.
 * The constructor starts the chain, and die clears the disposer that holds its subscription.
 */
package app.device4

import disposal.Disposer
import disposal.disposeBy
import app.profiles.ProfileRepository
import de.valtalor.core.model.ForegroundActivityData
import de.valtalor.core.model.ProfileActivationTrigger
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class AutonomousProfileActivator(
    private val configurationPersistence: ProfileRepository,
    private val configurationManager: ValtaLorCommands,
    private val foregroundActivityNotifier: ForegroundObserver,
    private val schedulerProvider: FlowProvider
) : BackgroundService {

    /**
     * Set when the profile-id stream is subscribed and cleared on its error, completion or disposal. restart
     * reads it to avoid subscribing twice.
     */
    private var observing = false
    private val disposer = Disposer.create()

    /**
     * Built once and reused by every call to start; each subscription re-runs the whole chain from
     * the stored triggers.
     */
    private val profileIds = getTriggersStream()
        .distinctUntilChanged()
        .switchMap {
            // An empty inner stream completes at once, so switchMap waits for the next trigger
            // emission.
            if (it.isEmpty()) {
                // if there are no configured triggers then there's no reason to listen to changes
                Observable.empty<Pair<ForegroundActivityData, Array<ProfileActivationTrigger>>>()
            } else {
                foregroundActivityNotifier.observeForeground()
                    .map { data -> data to it }
            }
        }
        .switchMapSingle<String> {

            val (foregroundActivityData, activationTriggers) = it
            // Example: with triggers ActivityTrigger(pkg a, class X, p1) and
            // ApplicationTrigger(pkg a, p2), foreground (a, X) gives p1, (a, Y) gives p2, and (b,
            // Z) gives null.
            val profileId = findProfileId(activationTriggers, foregroundActivityData)

            if (profileId != null) {
                Timber.i("Activating Profile with profileId=$profileId")

                return@switchMapSingle Single.just(profileId)
            } else {
                Timber.i("No Profiles assigned to current foreground Activity")

                // A never-ending Single emits nothing and is replaced when the next foreground
                // event arrives.
                return@switchMapSingle Single.never<String>()
            }
        }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.io())
        .doOnSubscribe {
            Timber.d("observeProfileIdForForegroundActivity is subscribed")
            observing = true
        }
        .doOnError {
            Timber.e(it, "observeProfileIdForForegroundActivity error")
            observing = false
        }
        .doOnComplete {
            Timber.d("observeProfileIdForForegroundActivity completed")
            observing = false
        }
        .doOnDispose {
            Timber.d("observeProfileIdForForegroundActivity disposed")
            observing = false
        }

    // Activity triggers take precedence over application triggers
    private fun findProfileId(
        activationTriggers: Array<ProfileActivationTrigger>,
        foregroundActivityData: ForegroundActivityData
    ): String? {

        // Returns on the first match in array order, so with several matching activity triggers
        // the earliest one wins.
        activationTriggers
            .filterIsInstance<ProfileActivationTrigger.ForegroundActivityTrigger>()
            .forEach {
                if (foregroundActivityData.packageName == it.packageName &&
                    foregroundActivityData.className == it.className
                ) {
                    return it.profileId
                }
            }

        activationTriggers
            .filterIsInstance<ProfileActivationTrigger.ForegroundApplicationTrigger>()
            .forEach {
                if (foregroundActivityData.packageName == it.packageName) {
                    return it.profileId
                }
            }

        return null
    }

    init {
        // Property initializers above run first, so profileIds already exists when start
        // subscribes to it.
        start()
    }

    private fun start() {
        profileIds
            .switchMapCompletable { id -> configurationManager.sendText(id).onErrorComplete() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribeBy(
                { error ->
                    Timber.i("Error while observing foreground Activities. Error = ${error.message}")
                },
                { Timber.i("Profile activated by autonomous trigger successfully") }
            )
            .disposeBy(disposer)
    }

    override fun restart() {
        if (observing) {
            Timber.i("Autonomous profile activator is already started. No need to restart.")
        } else {
            Timber.i("Restarting...")
            start()
        }
    }

    private fun getTriggersStream(): Observable<Array<ProfileActivationTrigger>> =
        configurationPersistence.getActivationTriggers().toObservable()

    override fun die() {
        // Clears the disposer holding the subscription made by start.
        disposer.clear()
    }
}
