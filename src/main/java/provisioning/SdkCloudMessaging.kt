package provisioning

import app.cloud.CredentialStore
import app.cloud.SessionStore
import app.device4.FlowProvider
import c4.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import gn.a_2
import ih.CompositeDisposable
import ih.addTo
import pg.subscribeBy
import rf.Observable

/**
 * Sends and receives provisioning messages through a SessionStore rather than a direct MQTT
 * client.
 */
class SdkCloudMessaging(
    private val sdkAdapter: SessionStore,
    private val schedulerProvider: FlowProvider,
): CredentialStore {

    private val disposables = CompositeDisposable.create()

    init {
        a_2.w("PGIOTCORE").o("Init : FleetProvisioningAwsV2CloudMessaging")
        // The session is observed once at construction. Errors are only logged and are not passed
        // on to status observers.
        sdkAdapter.observeSession()
            .subscribeBy(
                onError = {
                    a_2.w("PGIOTCORE")
                        .h("Error while connecting to cloud, with error ${it.message}")
                    a_2.w("PGIOTCORE").f(it)

                },
                onComplete = {
                    a_2.w("PGIOTCORE").o("Connected to cloud")
                }
            )
            .addTo(disposables)
    }

    override fun saveCredentials(topic: String, message: String) {
        // Fire-and-forget: the result is ignored. The subscription is kept so that die can cancel
        // it.
        sdkAdapter.createSession(topic, message).subscribe()
            .addTo(disposables)
    }

    override fun die() {
        a_2.w("PGIOTCORE").o("Die : FleetProvisioningAwsV2CloudMessaging")
        // Pending sends are cancelled before the store is cleared. A failure while clearing is
        // logged, so die does not throw.
        disposables.clear()
        try {
            sdkAdapter.clear()
        } catch (e: Exception) {
            a_2.w("PGIOTCORE").h("Disconnecting failed, with error ${e.message}")
            a_2.w("PGIOTCORE").f(e)
        }
    }

    override fun observeValue(topic: String): Observable<String> {
        a_2.w("PGIOTCORE").o("Subscribing to topic: $topic")
        return sdkAdapter.observeToken(topic)
            .observeOn(schedulerProvider.io())
            .doOnError { e ->
                a_2.w("PGIOTCORE").h("Error while subscribing to topic $topic, with error ${e.message}")
                a_2.w("PGIOTCORE").f(e)
            }
            .doOnDispose {
                // Runs when the subscriber disposes, for example once the first response has been
                // taken.
                sdkAdapter.setToken(topic)
            }
    }

    override fun observeStatus(): Observable<AWSIotMqttClientStatus> {
        return sdkAdapter.status
    }


}
