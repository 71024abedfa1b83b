package app.config

import app.device4.FlowProvider
import app.profiles.ProfileRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ActiveProfileConfigurator(
    private val keyboardConfigApplier: ProfileListener,
    private val launcherConfigApplier: ProfileCallback,
    configurationPersistence: ProfileRepository,
    schedulerProvider: FlowProvider
) : ProfileSource {

    private val disposable = CompositeDisposable()
    private val activeProfileFlowable =
        configurationPersistence.getProfiles()
        .subscribeOn(schedulerProvider.background())
        .observeOn(schedulerProvider.background())

    init {
        // Every emitted profile goes to the keyboard applier first, then the launcher applier. A
        // failure is handed to ApplyErrorHandler, and completion to CompletionLogger.
        activeProfileFlowable.subscribeBy(ApplyErrorHandler, CompletionLogger) { profileWithId ->
            keyboardConfigApplier.onProfile(profileWithId)
            launcherConfigApplier.onProfile(profileWithId)
        }.addTo(disposable)
    }

    /**
     * Applies the keyboard configuration of the first emitted active profile.
     */
    override fun getSource(): Completable =
        activeProfileFlowable.firstOrError()
            .doOnSuccess { keyboardConfigApplier.onProfile(it) }
            .ignoreElement()

    /**
     * Acts on the holder that the init subscription was added to. The stream returned by getSource
     * is not added to it.
     */
    override fun die() {
        disposable.clear()
    }

    private object CompletionLogger : () -> Unit {
        override fun invoke() {
            timber.log.Timber.d("onActiveProfileChanged has completed")
        }
    }

    private object ApplyErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            timber.log.Timber.run {
                e(
                    "An error occurred while applying local configurations, error = " +
                        throwable.message
                )
                // The error is logged twice: once as text with its message, once together with the
                // throwable itself.
                e(throwable, "An error occurred while applying local configurations")
            }
        }
    }
}
