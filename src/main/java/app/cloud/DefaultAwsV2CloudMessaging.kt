/*
 * Connects a session adapter to the cloud once the connection monitor first reports Connected.
 * Credential saves, topic observation and status queries go through the same adapter.
 * Subscriptions started here are held in one CompositeDisposable, which die() clears before
 * calling the adapter's clear().
 */
package app.cloud

import app.device4.ConnectionMonitor
import app.device4.ConnectionState
import app.device4.FlowProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable

class DefaultAwsV2CloudMessaging(
    private val sdkAdapter: SessionStore,
    internetConnectionNotifier: ConnectionMonitor,
    private val schedulerProvider: FlowProvider,
) : CredentialStore {

    /**
     * clear() disposes the held subscriptions but leaves the container open, so saveCredentials
     * calls after die() are still tracked.
     */
    private val disposable = CompositeDisposable()

    init {
        timber.log.Timber.tag("PGIOTCORE").i("Init : DefaultAwsV2CloudMessaging")
        val gotInternetConnection = internetConnectionNotifier.observeConnectionState()
        // Connect once the first internet connection is reported
        val connectWhenOnline = gotInternetConnection.filter {
            // firstOrError fails with NoSuchElementException if the state stream ends before any
            // Connected, and that error reaches the log below; ignoreElement makes observeSession
            // wait only for the first match.
            it == ConnectionState.Connected
        }.firstOrError().ignoreElement().andThen(
            sdkAdapter.observeSession(),
        )
        (
            connectWhenOnline.subscribeBy(
                {
                    timber.log.Timber.tag("PGIOTCORE").e("Error while connecting to cloud, with error ${it.message}")
                    timber.log.Timber.tag("PGIOTCORE").e(it)
                },
                { timber.log.Timber.tag("PGIOTCORE").i("Connected to cloud") },
            )
        ).addTo(disposable)
    }

    override fun saveCredentials(topic: String, message: String) {
        // retry() with no count resubscribes after every error, so a failing createSession is
        // retried until die() disposes it.
        sdkAdapter.createSession(topic, message).retry().subscribe().addTo(disposable)
    }

    override fun die() {
        timber.log.Timber.tag("PGIOTCORE").i("Die : DefaultAwsV2CloudMessaging")
        disposable.clear()
        try {
            sdkAdapter.clear()
        } catch (e: Exception) {
            timber.log.Timber.tag("PGIOTCORE").e("Disconnecting failed, with error ${e.message}")
            timber.log.Timber.tag("PGIOTCORE").e(e)
        }
    }

    override fun observeValue(topic: String): Observable<String> {
        timber.log.Timber.tag("PGIOTCORE").i("Subscribing to topic: $topic")
        // doOnDispose runs only when a subscriber disposes, so unsubscribeTopic is not called when
        // the stream completes or errors on its own.
        return sdkAdapter.observeToken(topic).observeOn(schedulerProvider.flowC).doOnError {
            timber.log.Timber.tag("PGIOTCORE").e("Error while subscribing to topic $topic, with error ${it.message}")
            timber.log.Timber.tag("PGIOTCORE").e(it)
        }.doOnDispose {
            unsubscribeTopic(topic)
        }
    }

    override fun observeStatus(): Observable<com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> {
        return sdkAdapter.status
    }

    private fun unsubscribeTopic(topic: String) {
        sdkAdapter.setToken(topic)
    }
}
