package app.config

import app.device4.FlowProvider
import app.profiles.ProfileRepository
import ih.b
import pg.e

class ActiveProfileConfigurator(
    private val keyboardConfigApplier: ProfileListener,
    private val launcherConfigApplier: ProfileCallback,
    configurationPersistence: ProfileRepository,
    schedulerProvider: FlowProvider
) : ProfileSource {

    private val disposable = ih.a_2.b()
    private val activeProfileFlowable =
        configurationPersistence.getProfiles()
        .z(schedulerProvider.getWorkScheduler())
        .m(schedulerProvider.getWorkScheduler())

    init {
        // Every emitted profile goes to the keyboard applier first, then the launcher applier. A
        // failure is handed to ApplyErrorHandler, and completion to CompletionLogger.
        activeProfileFlowable.e(ApplyErrorHandler, CompletionLogger) { profileWithId ->
            keyboardConfigApplier.onProfile(profileWithId)
            launcherConfigApplier.onProfile(profileWithId)
        }.b(disposable)
    }

    /**
     * Applies the keyboard configuration of the first emitted active profile.
     */
    override fun getSource(): rf.b_2 =
        activeProfileFlowable.i()
            .p { keyboardConfigApplier.onProfile(it) }
            .y()

    /**
     * Acts on the holder that the init subscription was added to. The stream returned by getSource
     * is not added to it.
     */
    override fun die() {
        disposable.b()
    }

    private object CompletionLogger : () -> Unit {
        override fun invoke() {
            gn.a_2.a.e("onActiveProfileChanged has completed")
        }
    }

    private object ApplyErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            gn.a_2.a.run {
                h(
                    "An error occurred while applying local configurations, error = " +
                        throwable.message
                )
                // The error is logged twice: once as text with its message, once together with the
                // throwable itself.
                g(throwable, "An error occurred while applying local configurations")
            }
        }
    }
}
