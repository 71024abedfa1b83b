/*
 * Exposes the bound service's binder, cast to AppComponent, through observeLogs; replay(1) hands a
 * later subscriber the last binder without binding again.
 */
package app.device4

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.profiles.AppComponent
import de.valtalor.core.services.ValtaLorService
import io.reactivex.rxjava3.core.Observable

/**
 * Starts the background service, binds to it and emits its binder. Subscribers share one binding,
 * which is released when the last of them disposes.
 */
class ServiceConnector(private val context: Context) : LogDataSource {

    private val binders: Observable<AppComponent> = Observable.create<AppComponent> { emitter ->
        val connection = object : ServiceConnection {
            // A binder that is not an AppComponent is dropped, and subscribers then get no item at
            // all.
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                (service as? AppComponent)?.let(emitter::onNext)
            }

            // Nothing is emitted on disconnect, so the replayed binder stays what later
            // subscribers receive.
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        val intent = Intent(context, ValtaLorService::class.java)
        // Starting the service before binding keeps it running after the unbind on dispose, which
        // BIND_AUTO_CREATE alone would not.
        ContextCompat.startForegroundService(context, intent)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // Runs when refCount drops to zero; the next subscriber then starts and binds anew.
        emitter.setCancellable { context.unbindService(connection) }
    }.replay(1).refCount()

    override fun observeLogs(): Observable<AppComponent> = binders
}
