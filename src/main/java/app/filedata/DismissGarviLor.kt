/*
 * Turns a pairing-dismiss broadcast into an Rx stream: subscribing registers this receiver with
 * the application for the dismiss action, and disposing unregisters it. Each matching broadcast
 * emits Unit to current subscribers.
 */
package app.filedata

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.rxjava3.core.Observable

private const val ACTION_DISMISS_PAIRING = "com.valtalor.api.DISMISS_PAIRING_ACTIVITY"

class DismissGarviLor : BroadcastReceiver() {

    private val dismissSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

    /**
     * Broadcasts that arrive while nobody is subscribed are lost, because a PublishSubject emits
     * only to current subscribers.
     */
    fun observeDismiss(app: Application): Observable<Unit> =
        dismissSubject
            .doOnSubscribe {
                timber.log.Timber.i("Registering dismiss Intent receiver for Pairing View")
                // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
                app.registerReceiver(this, dismissIntentFilter, Context.RECEIVER_EXPORTED)
            }
            .doOnDispose {
                timber.log.Timber.i("Unregistering dismiss Intent receiver for Pairing View")
                app.unregisterReceiver(this)
            }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action is ignored, and so is a null intent.
        if (intent?.action == ACTION_DISMISS_PAIRING) {
            timber.log.Timber.d("Received an Intent to dismiss the pairing view")
            dismissSubject.onNext(Unit)
        }
    }

    /**
     * Although it is declared after observeDismiss, this property is set during construction,
     * before any subscription reads it.
     */
    private val dismissIntentFilter =
        IntentFilter().apply {
            addAction(ACTION_DISMISS_PAIRING)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
}
