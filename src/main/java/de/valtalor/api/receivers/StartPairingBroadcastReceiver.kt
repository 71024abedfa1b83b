/*
 * Handles a broadcast that starts pairing in the background. On the first call it injects
 * dependencies from the application component and builds an observable over the log source. Each
 * item is mapped to its settingsStore handler on the io scheduler. onReceive takes the first
 * handler, passes it the received intent and clears the disposable bag. Injection builds the
 * observable, so it has to run before onReceive subscribes to it.
 */
package de.valtalor.api.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.device4.IntentHandler
import app.device4.LogDataSource
import disposal.DisposableBag
import disposal.addTo
import de.valtalor.connect.PgApplication
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import io.reactivex.rxjava3.schedulers.Schedulers

class StartPairingBroadcastReceiver : BroadcastReceiver() {

    private lateinit var pairingInitializeHelperObservable: Observable<IntentHandler>
    /**
     * Holds the pending subscription; the subscriber clears it itself once the single handler has
     * been served.
     */
    private val disposable = DisposableBag.create()

    @Inject
    lateinit var serviceConnector: LogDataSource

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("StartPairingBroadcastReceiver(${hashCode()}) onReceive() invoked with $intent")

        injectDependencies(context)

        // firstOrError turns the stream into a Single that takes one item and then disposes the
        // upstream, so each broadcast triggers at most one handleIntent call.
        val job = pairingInitializeHelperObservable
            .firstOrError()

        job.subscribeBy {
            Timber.i("Initializing pairing process from the background")
            it.handleIntent(intent)
            disposable.clear()
        }.addTo(disposable)
    }

    private fun injectDependencies(context: Context) {
        // The lateinit check makes injection and observable setup happen once per receiver
        // instance; later broadcasts reuse the observable built the first time.
        if (::serviceConnector.isInitialized) {
            Timber.d("Dependencies already injected into the StartPairingBroadcastReceiver")
            return
        }

        Timber.d("Injecting dependencies into the StartPairingBroadcastReceiver")

        val appComponent =
            (context.applicationContext as? PgApplication)?.appComponent
                ?: run {
                    Timber.e("Could not initialize BroadcastReceiver")
                    return
                }
        appComponent.inject(this)
        // switchMap drops the inner stream for an earlier connector whenever a new one arrives,
        // and emits only that connector's settingsStore.
        pairingInitializeHelperObservable = serviceConnector
            .observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { connector ->
                return@switchMap Observable.just(connector.settingsStore)
            }
    }
}
