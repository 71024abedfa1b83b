/*
 * Implements CredentialStore by delegating to a SessionStore. The session stream is subscribed
 * once at construction, and only its outcome is logged. Publishes are fire-and-forget
 * subscriptions collected in the same CompositeDisposable, which die clears before clearing the
 * adapter.
 */
package provisioning

import app.cloud.CredentialStore
import app.cloud.SessionStore
import app.device4.FlowProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable

class SdkCloudMessaging(
    private val sdkAdapter: SessionStore,
    private val schedulerProvider: FlowProvider,
): CredentialStore {

    private val disposables = CompositeDisposable()

    init {
        Timber.tag("PGIOTCORE").i("Init : FleetProvisioningAwsV2CloudMessaging")
        // The disposable is kept so that die can cancel this session stream.
        sdkAdapter.observeSession()
            .subscribeBy(
                onError = {
                    Timber.tag("PGIOTCORE")
                        .e("Error while connecting to cloud, with error ${it.message}")
                    Timber.tag("PGIOTCORE").e(it)

                },
                onComplete = {
                    Timber.tag("PGIOTCORE").i("Connected to cloud")
                }
            )
            .addTo(disposables)
    }

    override fun saveCredentials(topic: String, message: String) {
        // The result is ignored. The subscription is kept only so die can cancel it if it is still
        // pending.
        sdkAdapter.createSession(topic, message).subscribe()
            .addTo(disposables)
    }

    override fun die() {
        Timber.tag("PGIOTCORE").i("Die : FleetProvisioningAwsV2CloudMessaging")
        // clear disposes the current subscriptions but leaves the composite usable. Failures from
        // the adapter's clear are logged and not rethrown.
        disposables.clear()
        try {
            sdkAdapter.clear()
        } catch (e: Exception) {
            Timber.tag("PGIOTCORE").e("Disconnecting failed, with error ${e.message}")
            Timber.tag("PGIOTCORE").e(e)
        }
    }

    override fun observeValue(topic: String): Observable<String> {
        Timber.tag("PGIOTCORE").i("Subscribing to topic: $topic")
        // Errors are logged here and still passed on to the observer.
        return sdkAdapter.observeToken(topic)
            .observeOn(schedulerProvider.io())
            .doOnError { e ->
                Timber.tag("PGIOTCORE").e("Error while subscribing to topic $topic, with error ${e.message}")
                Timber.tag("PGIOTCORE").e(e)
            }
            .doOnDispose {
                // This runs only when the observer disposes, not when the stream errors or
                // completes.
                sdkAdapter.setToken(topic)
            }
    }

    override fun observeStatus(): Observable<AWSIotMqttClientStatus> {
        // The status stream is passed through unchanged. FleetProvisioningRequest waits on it for
        // a Connected value.
        return sdkAdapter.status
    }


}
