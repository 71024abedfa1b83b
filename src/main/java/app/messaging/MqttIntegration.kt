/*
 * Bridges Streams API messages between an MQTT broker and the local scanner. A configuration
 * arriving through onConfiguration builds the base topic and a new client, wires its status and
 * incoming-message streams, and starts it once internet is available. Incoming payloads are
 * parsed, checked against their topic, handled, and any reply, scanner event or button event is
 * published through onStreamsMessage. Failures become ErrorEvents carrying device and gateway
 * serials. All subscriptions share one CompositeDisposable, so disconnect tears down every stream
 * together with the client.
 */
package app.messaging

import android.content.Context
import app.bluetooth.UriFactory
import app.cloud.IncomingMqttMessage
import app.cloud.MqttConnection
import app.cloud.StreamsClient
import app.device4.ConnectionMonitor
import app.device4.ConnectionState
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.FlowProvider
import app.streams.ButtonPressHelper
import app.streams.MessagesParser
import app.streams.ScannerStateHelper
import app.streams.StreamsApiMessagesHandler
import de.valtalor.core.model.ClientIdGeneration
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.core.websockets.model.StreamsApiConstants
import de.valtalor.core.websockets.model.StreamsApiException
import de.valtalor.core.websockets.model.StreamsApiMessage
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class MqttIntegration(
    private val context: Context,
    private val streamsApiMessagesParser: MessagesParser,
    private val streamsApiMessagesHandler: StreamsApiMessagesHandler,
    private val deviceService: DeviceConnection,
    private val installationIdProvider: DeviceIdSource,
    private val buttonPressHelper: ButtonPressHelper,
    private val scannerStateHelper: ScannerStateHelper,
    private val internetConnectionNotifier: ConnectionMonitor,
    private val schedulerProvider: FlowProvider,
    private val uriProvider: UriFactory
) : MqttConfigListener {

    companion object

    /**
     * Null until a configuration has been applied and after disconnect; while null, outgoing
     * messages are dropped.
     */
    var client: StreamsClient? = null

    /**
     * Holds every long-lived subscription; clearing it in disconnect also cancels a pending
     * delayed client setup.
     */
    private val disposer = CompositeDisposable()
    /**
     * Prefix for all topics; stays empty until the first configuration sets it.
     */
    private var baseTopic: String = ""

    /**
     * Completes on the first Connected state and errors if the stream ends first; each
     * connectWhenOnline call subscribes to it anew.
     */
    private val gotInternetConnectionCompletable =
        internetConnectionNotifier.observeConnectionState()
            .filter { connectionState -> connectionState == ConnectionState.Connected }
            .firstOrError()
            .ignoreElement()

    /**
     * Compares the last topic segment with the command label of the parsed event; for
     * "site/gateway/abc/feedback!" the segment is "feedback!".
     */
    private fun isEventForTopic(
        streamsApiMessage: StreamsApiMessage,
        incomingMqttMessage: IncomingMqttMessage
    ): Boolean {
        val label = StreamsApiConstants.eventTypeToCommandLabel(streamsApiMessage.eventType)
        val fixTopic = incomingMqttMessage.topic.substringAfterLast(delimiter = "/").replace("/", "")
        return label == fixTopic
    }

    /**
     * Defers starting the client until the device reports an internet connection; the wait ends
     * with disposer.clear().
     */
    private fun connectWhenOnline(client: StreamsClient) = gotInternetConnectionCompletable.subscribeBy(
        { error ->
            Timber.e("Error while observing internet connection Error: ${error.message}")
            Timber.e(error, "Error while connecting to broker.")
        },
        {
            client.start()
        }
    ).addTo(disposer)

    /**
     * Payload bytes are decoded as a string and parsed inside fromCallable, so a parse failure
     * becomes an error that reaches onError and is published as an ErrorEvent.
     */
    private fun handleIncomingMessage(incomingMqttMessage: IncomingMqttMessage) =
            Single.fromCallable { streamsApiMessagesParser.parse(String(incomingMqttMessage.mqttMessage.payload)) }
                .flatMap { streamsApiMessage ->
                    // Unless all commands arrive on a single request topic, the command has to match its topic
                    val usesSingleRequestTopic = client?.getMqttConfiguration()?.topicPerCommand == false
                    // With no client the check is applied, since the comparison with false fails
                    // on null.
                    if (!usesSingleRequestTopic && !isEventForTopic(streamsApiMessage, incomingMqttMessage)) {
                        Single.error(StreamsApiException.InvalidCommandException("Invalid event type for topic", null))
                    } else {
                        Single.just(streamsApiMessage)
                    }
                }
                .flatMapMaybe { streamsApiMessage ->
                    Timber.d("Parsed Streams Api message: $streamsApiMessage")
                    // The handler yields a Maybe: empty ends in the completion branch with nothing
                    // sent, a value is published as the reply.
                    streamsApiMessagesHandler.handleMessage(streamsApiMessage)
                }.subscribeBy(
            { onError(it) },
            {
                Timber.d("Successfully completed handling of mqtt message")
            },
            {
                Timber.d("Successfully completed handling of mqtt message")
                onSuccessfulResponse(it)
            }
        ).addTo(disposer)

    private fun createClient(mqttConfiguration: MqttConfiguration, clientId: String): StreamsClient =
        MqttConnection(mqttConfiguration, context, streamsApiMessagesParser, schedulerProvider, uriProvider, clientId)

    /**
     * A blank or null prefix is dropped, so prefix "site" and client id "abc" give
     * "site/gateway/abc", and no prefix gives "gateway/abc".
     */
    private fun buildBaseTopic(topicPrefix: String?, clientId: String) = topicPrefix
        ?.takeIf { it.isNotBlank() }
        ?.let { "$it/" }
        .orEmpty() + "gateway/$clientId"

    /**
     * Initialized starts publishing scanner and button events; Connected subscribes to the request
     * topics at the configured QoS; other states are only logged.
     */
    private fun onConnectionStateChanged(
        state: MqttConnection.ConnectionState,
        client: StreamsClient
    ) {
        Timber.i("Mqtt Integration state received: ${state.javaClass.simpleName}")
        when (state) {
            is MqttConnection.ConnectionState.Initialized -> observeScannerAndButtonEvents()
            is MqttConnection.ConnectionState.Connected ->
                this.client?.getMqttConfiguration()?.let { config ->
                    buildTopics(config).forEach { topic ->
                        client.updateProgress(topic, client.getMqttConfiguration()!!.qos.value)
                    }
                }
            is MqttConnection.ConnectionState.Disconnected -> {
                if (state.reason == MqttConnection.ConnectionState.Disconnected.DisconnectReason.ERROR_DURING_CONNECTING) {
                    Timber.i("Disconnected from broker. Reason: Error during connecting.")
                }
            }
            is MqttConnection.ConnectionState.ConnectionLost -> {
                Timber.i("Connection to broker lost")
            }
            else -> Timber.i("State not relevant for MQTT connection flow")
        }
    }

    private fun buildTopics(config: MqttConfiguration) = mutableListOf<String>().apply {
        // Per-command mode subscribes to one topic per command name, which isEventForTopic later
        // checks against the parsed command.
        if (config.topicPerCommand) {
            add("$baseTopic/feedback!")
            add("$baseTopic/trigger_block!")
            add("$baseTopic/display!")
            add("$baseTopic/gateway_state!")
            add("$baseTopic/scanner_connectivity!")
        } else {
            // Shared mode receives every command on one topic, so handleIncomingMessage skips the
            // topic check.
            add("$baseTopic/request")
        }
    }

    /**
     * Replies are published like any outgoing event, so their topic follows the same topicPerEvent
     * rule.
     */
    private fun onSuccessfulResponse(successReplyMessage: StreamsApiMessage) {
        Timber.d("Successful handling with response message")
        onStreamsMessage(successReplyMessage)
    }

    /**
     * Any non-Streams error is wrapped as UnknownException so the published ErrorEvent always
     * carries a StreamsApiException.
     */
    private fun onHandlingError(error: Throwable) {
        val exception = error as? StreamsApiException
            ?: StreamsApiException.UnknownException("Unexpected error: ${error.message}", null)

        // Takes only the current device state; with no device, an empty DeviceInfo is used, which
        // leads to the placeholder serial below.
        val deviceInfoSource = deviceService.observeDeviceState()
            .firstOrError()
            .flatMap { (device) ->
                device?.getDeviceInfo() ?: Single.just(DeviceInfo())
            }

            // Both the device info and the installation id must succeed before the ErrorEvent is
            // built and sent.
            Singles.zip(
                deviceInfoSource,
                installationIdProvider.getDeviceId()
            ).map { (deviceInfo: DeviceInfo, installationId: String) ->
                StreamsApiMessage.ErrorEvent(
                    exception = exception,
                    deviceSerial = deviceInfo.serialNumber
                        ?: "<Missing Scanner Serial Number Data>",
                    gatewaySerial = installationId
                )
            }.subscribeBy(
            {
                Timber.d(it, "Sending error response failed.")
                Timber.e("Sending error response failed. Error: ${it.message}")
            },
            {
                Timber.d("Sending error response success.")
                onStreamsMessage(it)
            }
        ).dispose()
    }

    /**
     * Both streams are added to disposer, so they end on disconnect and start again only on the
     * next Initialized state.
     */
    private fun observeScannerAndButtonEvents() {
        Timber.d("Mqtt Integration Started observing scanner events")
        scannerStateHelper.observeScannerState().subscribeBy(
            {
                Timber.d("Error while subscribing to scanner state. Error: $it")
            },
            {
                Timber.d("On complete called for subscribing to scanner state")
            },
            { onStreamsMessage(it) }
        ).addTo(disposer)

        buttonPressHelper.observeButtonPresses().subscribeBy(
            {
                Timber.d("Error while subscribing to  button press event. Error: $it")
            },
            {
                Timber.d("On complete called for button press event")
            },
            { onStreamsMessage(it) }
        ).addTo(disposer)
    }

    /**
     * Chooses the publish topic: errors always go to "/error"; with topicPerEvent the event's
     * command label is used, for example "site/gateway/abc/<label>", otherwise "/event".
     */
    override fun onStreamsMessage(message: StreamsApiMessage) {
        val topic = if (message is StreamsApiMessage.ErrorEvent) {
            "$baseTopic/error"
        } else {
            // Without a client or configuration this falls back to the shared event topic.
            val shouldUseTopicPerEvent = client?.getMqttConfiguration()?.topicPerEvent ?: false
            when {
                shouldUseTopicPerEvent -> "$baseTopic/${StreamsApiConstants.eventTypeToCommandLabel(message.eventType)}"
                else -> "$baseTopic/event"
            }
        }
        client?.sendStreamMessage(message, topic)
    }

    /**
     * Shuts down the helpers and the connection monitor before tearing down the client and
     * subscriptions.
     */
    override fun die() {
        buttonPressHelper.die()
        scannerStateHelper.die()
        streamsApiMessagesHandler.die()
        internetConnectionNotifier.die()
        disconnect()
    }

    fun disconnect() {
        // Shares the lock with onConfiguration so a teardown cannot interleave with the
        // synchronous part of a reconfiguration.
        synchronized(this) {
            // Cleared rather than disposed, so the same container can collect subscriptions for
            // the next client.
            disposer.clear()
            client?.stop()
            Timber.d("Killing mqtt client")
            client = null
        }
    }

    /**
     * Used both for failures while handling a message and for the MqttConfigListener contract;
     * each failure ends in an attempt to publish an ErrorEvent.
     */
    override fun onError(error: Throwable) {
        Timber.e(error, "Handling mqtt message failed.")
        Timber.e("Handling mqtt message failed. Error: ${error.message}")
        onHandlingError(error)
    }

    /**
     * A changed configuration always tears down the current client first; a null configuration
     * therefore just disconnects, and a blank host leaves the integration stopped.
     */
    override fun onConfiguration(newConfig: MqttConfiguration?) {
        synchronized(this) {
            // With no client the comparison is against null, so a null configuration then counts
            // as unchanged and is ignored.
            val isChangedConfig = newConfig != client?.getMqttConfiguration()
            if (isChangedConfig) {
                disconnect()
            }
            val config = newConfig ?: return
            // An unchanged configuration keeps the running client untouched.
            if (!isChangedConfig || config.host.isBlank()) return
            val installationSource = installationIdProvider.getDeviceId()
                // The installation id is read after a one-second delay; the pending wait is in
                // disposer, so a disconnect in the meantime cancels the whole setup.
                installationSource.delay(1L, TimeUnit.SECONDS).subscribeBy(
                    {
                        Timber.e("Error while deciding base topic. Error: ${it.message}")
                    },
                    { installationId ->
                        val clientId = when (val it = config.clientIdGeneration) {
                            is ClientIdGeneration.SerialNumber -> installationId
                            is ClientIdGeneration.Specified -> it.value
                        }
                        // Set before the client is created so topics built on connection and
                        // outgoing messages use the new prefix.
                        baseTopic = buildBaseTopic(config.topicPrefix, clientId)
                        val newClient = createClient(config, clientId)
                                // Status updates drive onConnectionStateChanged, which subscribes
                                // to topics and starts event forwarding.
                                newClient.observeStatus().subscribeBy(
                                {
                                    Timber.i("Error observing mqtt connection state. Error: ${it.message}")
                                },
                                {
                                    Timber.i("Mqtt connection state Observer completed unexpectedly")
                                },
                                { state ->
                                    onConnectionStateChanged(state, newClient)
                                }
                            ).addTo(disposer)
                        // Each received message starts its own independent handling chain.
                        newClient.observeStreamState().subscribe {
                            handleIncomingMessage(it)
                        }.addTo(disposer)
                        // The client is started only when the device is online, not at creation.
                        connectWhenOnline(newClient)
                        // Assigned last; until here, outgoing messages and configuration lookups
                        // still see the previous value.
                        client = newClient
                    }
                ).addTo(disposer)
        }
    }

}
