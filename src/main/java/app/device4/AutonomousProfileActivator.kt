package app.device4

import app.disposal.Disposer
import app.disposal.disposeBy
import app.profiles.ProfileRepository
import de.valtalor.core.model.ForegroundActivityData
import de.valtalor.core.model.ProfileActivationTrigger
import gn.a_2
import pg.d
import rf.p_2
import rf.v_2

/**
 * Sends, via sendText, the profile id whose trigger matches the current foreground activity.
 * Observing begins as soon as an instance is constructed.
 */
class AutonomousProfileActivator(
    private val configurationPersistence: ProfileRepository,
    private val configurationManager: ValtaLorCommands,
    private val foregroundActivityNotifier: ForegroundObserver,
    private val schedulerProvider: FlowProvider
) : BackgroundService {

    /**
     * Set when the profile-id stream is subscribed and cleared on its error or completion. restart
     * reads it to avoid subscribing twice.
     */
    private var observing = false
    private val disposer = Disposer.create()

    private val profileIds = getTriggersStream()
        .F()
        .U0 {
            if (it.isEmpty()) {
                // if there are no configured triggers then there's no reason to listen to changes
                p_2.U<Pair<ForegroundActivityData, Array<ProfileActivationTrigger>>>()
            } else {
                // Each foreground change is paired with the trigger array that was current when
                // this branch was built.
                foregroundActivityNotifier.observeForeground()
                    .v0 { data -> data to it }
            }
        }
        .Y0<String> {

            val (foregroundActivityData, activationTriggers) = it
            val profileId = findProfileId(activationTriggers, foregroundActivityData)

            if (profileId != null) {
                a_2.a.o("Activating Profile with profileId=$profileId")

                return@Y0 v_2.z(profileId)
            } else {
                a_2.a.o("No Profiles assigned to current foreground Activity")

                return@Y0 v_2.B<String>()
            }
        }
        .T0(schedulerProvider.io)
        .A0(schedulerProvider.io)
        .R {
            a_2.a.e("observeProfileIdForForegroundActivity is subscribed")
            observing = true
        }
        .O {
            a_2.a.g(it, "observeProfileIdForForegroundActivity error")
            observing = false
        }
        .K {
            a_2.a.e("observeProfileIdForForegroundActivity completed")
            observing = false
        }

    // Activity triggers take precedence over application triggers
    private fun findProfileId(
        activationTriggers: Array<ProfileActivationTrigger>,
        foregroundActivityData: ForegroundActivityData
    ): String? {

        activationTriggers
            .filterIsInstance<ProfileActivationTrigger.ForegroundActivityTrigger>()
            .forEach {
                if (foregroundActivityData.packageName == it.packageName &&
                    foregroundActivityData.className == it.className
                ) {
                    // Returns from findProfileId itself, so the first matching trigger in array
                    // order wins.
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

    /**
     * Placed after profileIds and disposer so both are initialized before start uses them, because
     * property initializers and init blocks run in source order.
     */
    init {
        start()
    }

    private fun start() {
        profileIds
            .W0 { id -> configurationManager.sendText(id).x() }
            .G(schedulerProvider.io)
            .w(schedulerProvider.io)
            .d(
                { error ->
                    a_2.a.o("Error while observing foreground Activities. Error = ${error.message}")
                },
                { a_2.a.o("Profile activated by autonomous trigger successfully") }
            )
            .disposeBy(disposer)
    }

    override fun restart() {
        if (observing) {
            a_2.a.o("Autonomous profile activator is already started. No need to restart.")
        } else {
            a_2.a.o("Restarting...")
            start()
        }
    }

    private fun getTriggersStream(): p_2<Array<ProfileActivationTrigger>> =
        configurationPersistence.getActivationTriggers().B()

    override fun die() {
        disposer.clear()
    }
}
