package de.valtalor.api.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.device4.IntentHandler
import app.device4.LogDataSource
import app.disposables.DisposableBag
import app.disposables.addTo
import de.valtalor.connect.PgApplication
import gn.a_2
import pg.k
import rf.p_2
import javax.inject.Inject

class StartPairingBroadcastReceiver : BroadcastReceiver() {

    private lateinit var pairingInitializeHelperObservable: p_2<IntentHandler>
    private val disposable = DisposableBag.create()

    @Inject
    lateinit var serviceConnector: LogDataSource

    override fun onReceive(context: Context, intent: Intent) {
        a_2.a.e("StartPairingBroadcastReceiver(${hashCode()}) onReceive() invoked with $intent")

        injectDependencies(context)

        val job = pairingInitializeHelperObservable
            .Z()

        job.k {
            a_2.a.o("Initializing pairing process from the background")
            it.handleIntent(intent)
            // Clearing the bag disposes this subscription after the first handled value, so each
            // broadcast handles its intent once.
            disposable.clear()
        }.addTo(disposable)
    }

    private fun injectDependencies(context: Context) {
        // Injection runs once per receiver instance, so later broadcasts reuse the chain built on
        // the first call.
        if (::serviceConnector.isInitialized) {
            a_2.a.e("Dependencies already injected into the StartPairingBroadcastReceiver")
            return
        }

        a_2.a.e("Injecting dependencies into the StartPairingBroadcastReceiver")

        val appComponent =
            (context.applicationContext as? PgApplication)?.appComponent
                ?: run {
                    a_2.a.h("Could not initialize BroadcastReceiver")
                    return
                }
        appComponent.inject(this)
        pairingInitializeHelperObservable = serviceConnector
            .observeLogs()
            .T0(qg.a_2.c())
            .A0(qg.a_2.c())
            .U0 { connector ->
                return@U0 p_2.u0(connector.settingsStore)
            }
    }
}
