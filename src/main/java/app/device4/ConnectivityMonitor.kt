/*
 * Tracks whether any network is up by registering a callback with the connectivity service at
 * construction and pushing Connected or NotConnected into a BehaviorSubject, which
 * observeConnectionState exposes. The callback keeps its own set of available networks, so losing
 * one of several networks reports no disconnect. die unregisters the callback.
 */
package app.device4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ConnectivityMonitor(
    private val context: Context
) : ConnectionMonitor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts with no value, so a subscriber gets nothing until the first callback fires; after
     * that it replays the latest state.
     */
    private val statusSubject = BehaviorSubject.create<ConnectionState>()
    private val callback = object : ConnectivityManager.NetworkCallback() {
        private val availableNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            // Guarded by the same lock as onLost so that onLost's remove-then-isEmpty check sees a
            // consistent set.
            synchronized(availableNetworks) { availableNetworks.add(network) }
            statusSubject.onNext(ConnectionState.Connected)
        }

        // Emits NotConnected only when no other network is still available.
        override fun onLost(network: Network) {
            val noneLeft = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isEmpty()
            }
            if (noneLeft) {
                statusSubject.onNext(ConnectionState.NotConnected)
            }
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            callback
        )
    }

    override fun die() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    override fun observeConnectionState(): Observable<ConnectionState> = statusSubject
}
