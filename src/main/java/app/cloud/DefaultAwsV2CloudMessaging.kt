package app.cloud

import app.device4.ConnectionMonitor
import app.device4.ConnectionState
import app.device4.FlowProvider
import ih.a_2
import ih.b_2
import pg.d_2
import rf.p_2

class DefaultAwsV2CloudMessaging(
    private val sdkAdapter: SessionStore,
    internetConnectionNotifier: ConnectionMonitor,
    private val schedulerProvider: FlowProvider,
) : CredentialStore {

    private val disposable = a_2.b()

    /**
     * The connection pipeline is built once per instance and passed along with disposable, which
     * die() releases.
     */
    init {
        gn.a_2.a.w("PGIOTCORE").o("Init : DefaultAwsV2CloudMessaging")
        val gotInternetConnection = internetConnectionNotifier.observeConnectionState()
        // Connect once the first internet connection is reported
        val connectWhenOnline = gotInternetConnection.X {
            it == ConnectionState.Connected
        }.Z().y().c(
            sdkAdapter.observeSession(),
        )
        b_2.b(
            d_2.d(
                connectWhenOnline,
                {
                    // Connection errors are logged with their message and throwable and are not
                    // rethrown.
                    gn.a_2.a.w("PGIOTCORE").h("Error while connecting to cloud, with error ${it.message}")
                    gn.a_2.a.w("PGIOTCORE").f(it)
                },
                { gn.a_2.a.w("PGIOTCORE").o("Connected to cloud") },
            ),
            disposable,
        )
    }

    override fun saveCredentials(topic: String, message: String) {
        b_2.b(sdkAdapter.createSession(topic, message).A().C(), disposable)
    }

    override fun die() {
        gn.a_2.a.w("PGIOTCORE").o("Die : DefaultAwsV2CloudMessaging")
        // disposable is released before the adapter is cleared. Any Exception from clear() is
        // logged and swallowed, so die() completes even when disconnecting fails.
        disposable.b()
        try {
            sdkAdapter.clear()
        } catch (e: Exception) {
            gn.a_2.a.w("PGIOTCORE").h("Disconnecting failed, with error ${e.message}")
            gn.a_2.a.w("PGIOTCORE").f(e)
        }
    }

    override fun observeValue(topic: String): p_2<String> {
        gn.a_2.a.w("PGIOTCORE").o("Subscribing to topic: $topic")
        return sdkAdapter.observeToken(topic).A0(schedulerProvider.flowC).O {
            // The topic is included so that failures can be traced to their subscription.
            gn.a_2.a.w("PGIOTCORE").h("Error while subscribing to topic $topic, with error ${it.message}")
            gn.a_2.a.w("PGIOTCORE").f(it)
        }.L {
            unsubscribeTopic(topic)
        }
    }

    override fun observeStatus(): p_2<c4.b_2.a_2> {
        return sdkAdapter.status
    }

    private fun unsubscribeTopic(topic: String) {
        sdkAdapter.setToken(topic)
    }
}
