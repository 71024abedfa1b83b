/*
 * Wraps a Paho Android MQTT client that sends outgoing stream messages through a queue, reports
 * connection changes and forwards incoming messages. Outgoing messages are validated, serialized
 * and added to messageQueue. Each sendNextMessage call then polls one entry, publishes it on the
 * io scheduler, and drains the next entry after a success. The queue is also drained after a
 * successful connect and after every automatic reconnect, so messages sent before start are held
 * until a connection exists. Connection changes go to a replaying subject and incoming messages go
 * to a non-replaying one. stop cancels in-flight publishes and replaces the client with a new one,
 * so start can be called again.
 */
package app.cloud

import android.content.Context
import app.bluetooth.UriFactory
import app.device4.FlowProvider
import app.streams.MessagesParser
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.websockets.model.StreamsApiMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.valiktor.ConstraintViolationException
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue

internal class MqttConnection(
    private val mqttConfig: MqttConfiguration,
    private val context: Context,
    private val streamsApiMessagesParser: MessagesParser,
    private val schedulerProvider: FlowProvider,
    private val uriProvider: UriFactory,
    private val clientIdValue: String
) : StreamsClient {

    /**
     * Set by start as soon as a connect is requested and checked by disconnect; nothing shown here
     * sets it back to false.
     */
    private var connected: Boolean = false
    /**
     * Replays the latest state; createClient pushes Initialized, so every new client begins with
     * that state, including the clients built after a disconnect.
     */
    private val connectionStateSubject: BehaviorSubject<ConnectionState> = BehaviorSubject.create()
    /**
     * Incoming messages that arrive while nothing is subscribed are not kept.
     */
    private val messageSubject: PublishSubject<IncomingMqttMessage> = PublishSubject.create()

    /**
     * Built during construction, so the two subjects declared above must already be initialized;
     * Kotlin initializes properties in declaration order, and moving them below this line would
     * leave them null when createClient runs.
     */
    var client: MqttAndroidClient = createClient()
        private set

    /**
     * LinkedBlockingQueue is thread-safe, so Paho callback threads, io threads and callers of
     * sendStreamMessage can all add to it and poll it.
     */
    private val messageQueue: LinkedBlockingQueue<Pair<MqttMessage, String>> = LinkedBlockingQueue()
    /**
     * Holds topics whose subscribe call succeeded; failed subscriptions are never added.
     */
    private val pendingSubscriptions: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Holds the in-flight publish subscriptions; each one removes itself when it finishes, and
     * stop clears whatever is left.
     */
    private val disposer = CompositeDisposable()

    private fun createClient(): MqttAndroidClient {
        // AUTO_ACK lets the Paho service acknowledge incoming messages itself, so messageArrived
        // never acknowledges anything.
        return MqttAndroidClient(
            context, buildServerUri(), clientIdValue, MqttAndroidClient.Ack.AUTO_ACK
        ).apply {
            setCallback(object : MqttCallbackExtended {
                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    timber.log.Timber.i("Mqtt message arrived on topic: $topic")
                    timber.log.Timber.d("\tMessage: $message")
                    // A message or topic that is null is logged and dropped instead of being
                    // forwarded.
                    message?.let { msg ->
                        topic?.let { nonNullTopic ->
                            messageSubject.onNext(IncomingMqttMessage(nonNullTopic, msg))
                        } ?: run {
                            timber.log.Timber.w("Received null topic for non null mqtt message")
                        }
                    } ?: run { timber.log.Timber.w("Received null mqtt message on topic: $topic") }
                }

                override fun connectionLost(cause: Throwable?) {
                    // A null cause is logged as an intentional disconnect.
                    timber.log.Timber.e("Connection with Mqtt broker lost. Cause : ${cause ?: "Intentional disconnect"}")
                    timber.log.Timber.e(cause)
                    connectionStateSubject.onNext(ConnectionState.ConnectionLost(cause))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    timber.log.Timber.d("Mqtt message delivery complete")
                }

                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // The first connect is handled by start's success listener, so only automatic
                    // reconnects emit Reconnected here and resume sending the queued messages.
                    if (reconnect) {
                        timber.log.Timber.i("Reconnected to broker")
                        connectionStateSubject.onNext(ConnectionState.Reconnected)
                        sendNextMessage()
                    }
                }
            })
            connectionStateSubject.onNext(ConnectionState.Initialized)
        }
    }

    private fun toMqttMessage(message: StreamsApiMessage): MqttMessage {
        // The payload is built from ensureConstrained's result, so what is sent can differ from
        // the message passed to validateMessage.
        val messageString = streamsApiMessagesParser.serialize(message.ensureConstrained())
        return MqttMessage().apply {
            setQos(mqttConfig.qos.value)
            setPayload(messageString.toByteArray())
        }
    }

    /**
     * A constraint violation is only logged, under the SentryEvent tag, and never thrown, so
     * sendStreamMessage still queues the message afterwards.
     */
    private fun validateMessage(message: StreamsApiMessage) {
        try {
            message.validate()
        } catch (exception: ConstraintViolationException) {
            val stackException = IllegalArgumentException(exception.constraintViolations.toString(), exception)
            timber.log.Timber.e("Error occurred while validating message. Cause : $stackException")
            timber.log.Timber.tag("SentryEvent").e(stackException)
        }
    }

    private fun buildServerUri(): String {
        return uriProvider
            .buildUri(mqttConfig.protocol.asProtocolString(), mqttConfig.host, mqttConfig.port)
            .toString()
    }

    private fun sendNextMessage() {
        if (messageQueue.isEmpty()) return
        // poll can still return null if another thread takes the last entry after the isEmpty
        // check, so the method simply returns in that case.
        val (message, topic) = messageQueue.poll() ?: return

        // Declared before it is assigned so the callbacks can refer to it; if a callback ran
        // before subscribeBy returned, the variable would still be null inside it.
        var publishDisposable: Disposable? = null
        publishDisposable = createPublishObservable(message, topic)
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(
                { error ->
                    timber.log.Timber.e("Failed to publish mqtt message. Cause: $error")
                    timber.log.Timber.e(error)
                    publishDisposable?.let { disposer.delete(it) }
                    // Queued again; it is retried on the next send or reconnect
                    messageQueue.add(message to topic)
                },
                {
                    timber.log.Timber.i("Mqtt message published to topic: $topic")
                    String(message.payload).let {
                        timber.log.Timber.d("\tMessage: $it")
                    }
                    publishDisposable?.let { disposer.delete(it) }
                    sendNextMessage()
                }
            ).addTo(disposer)
        // Covers a publish that finished before addTo registered it, which leaves an
        // already-disposed entry in disposer.
        if (publishDisposable.isDisposed) disposer.delete(publishDisposable)
    }

    private fun createPublishObservable(mqttMessage: MqttMessage, topic: String): Completable {
        // Bridges Paho's callback-based publish into a Completable, so success and failure go
        // through the emitter.
        return Completable.create { emitter ->
            publishOverMqtt(topic, mqttMessage, emitter)
        }
    }

    private fun publishOverMqtt(
        topic: String,
        mqttMessage: MqttMessage,
        emitter: CompletableEmitter
    ) {
        client.publish(topic, mqttMessage, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                emitter.onComplete()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                emitter.onError(exception ?: Exception("Failed to publish mqtt message with missing error"))
            }
        })
    }

    /**
     * The qos comes from the caller rather than from mqttConfig.
     */
    private fun subscribeTopic(topic: String, qos: Int) {
        client.subscribe(topic, qos, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                timber.log.Timber.i("Successfully subscribed to topic: $topic")
                pendingSubscriptions.add(topic)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                timber.log.Timber.e("Failed to subscribe to topic: $topic. Cause : ${exception.toString()}")
                timber.log.Timber.e(exception)
            }
        })
    }

    override fun start() {
        timber.log.Timber.i(
            "Mqtt Connection requested with parameters " + (if (mqttConfig.username.isNotEmpty()) "username=<hidden> " else "")
                    + (if (mqttConfig.username.isNotEmpty()) "password=<hidden> " else "")
                    + "keepAliveIntervalInSeconds=${mqttConfig.keepAliveIntervalInSeconds} cleanSession=${mqttConfig.cleanSession} "
        )
        connectionStateSubject.onNext(ConnectionState.Connecting)
        client.connect(MqttConnectOptions().apply {
            setUserName(mqttConfig.username)
            setPassword(mqttConfig.password.toCharArray())

            setKeepAliveInterval(mqttConfig.keepAliveIntervalInSeconds)
            setConnectionTimeout(mqttConfig.connectionTimeoutInSeconds)
            // With automatic reconnect on, Paho reconnects after connectionLost and then calls
            // connectComplete with reconnect set to true.
            setAutomaticReconnect(true)
            setCleanSession(mqttConfig.cleanSession)
        }, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                timber.log.Timber.i("Mqtt client connected to: ${client.serverURI}")
                connectionStateSubject.onNext(ConnectionState.Connected)
                // Drains any messages that were queued before the connection existed.
                sendNextMessage()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                timber.log.Timber.e("Failed to connect mqtt client to uri: ${client.serverURI}. Cause : ${exception.toString()}")
                timber.log.Timber.e(exception)
                connectionStateSubject.onNext(ConnectionState.Disconnected(ConnectionState.Disconnected.DisconnectReason.ERROR_DURING_CONNECTING))
            }
        })
        // Runs right after connect is requested, before either listener has reported a result.
        connected = true
    }

    /**
     * Each call starts its own drain, so several publishes can be in flight at once.
     */
    override fun sendStreamMessage(streamsApiMessage: StreamsApiMessage, topic: String) {
        validateMessage(streamsApiMessage)
        val mqttMessage = toMqttMessage(streamsApiMessage)
        timber.log.Timber.i("Mqtt message scheduled for topic: $topic")
        timber.log.Timber.d("\tMessage: $mqttMessage")
        messageQueue.add(mqttMessage to topic)
        sendNextMessage()
    }

    override fun stop() {
        // Cleared before disconnecting so that in-flight publish callbacks can no longer re-queue
        // or drain; messages still in messageQueue stay there for the next start.
        disposer.clear()
        disconnect()
    }

    /**
     * Both outcomes unregister the service resources and build a new client, which pushes
     * Initialized, so a later start connects with a fresh client.
     */
    fun disconnect() {
        if (connected) {
            timber.log.Timber.i("Mqtt Disconnection requested")
            client.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    timber.log.Timber.i("Mqtt Client Successfully disconnected")
                    connectionStateSubject.onNext(ConnectionState.Disconnected(ConnectionState.Disconnected.DisconnectReason.INTENTIONAL))
                    client.unregisterResources()
                    client = createClient()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    timber.log.Timber.e("Mqtt Client Intentional disconnect failed. Cause : ${exception.toString()}")
                    timber.log.Timber.e(exception)
                    client.unregisterResources()
                    client = createClient()
                }
            })
        }
    }

    override fun getMqttConfiguration(): MqttConfiguration = mqttConfig

    /**
     * Only subscribes to the topic with the given qos; nothing else is updated.
     */
    override fun updateProgress(topic: String, qos: Int) {
        subscribeTopic(topic, qos)
    }

    override fun observeStatus(): BehaviorSubject<ConnectionState> = connectionStateSubject
    override fun observeStreamState(): PublishSubject<IncomingMqttMessage> = messageSubject

    /**
     * States pushed to connectionStateSubject over the client's lifecycle; a Disconnected built
     * without a reason defaults to ERROR_DURING_CONNECTING.
     */
    sealed class ConnectionState {
        object Initialized : ConnectionState()
        object Connecting : ConnectionState()
        object Connected : ConnectionState()
        data class ConnectionLost(val cause: Throwable?) : ConnectionState()
        object Reconnected : ConnectionState()
        data class Disconnected(val reason: DisconnectReason = DisconnectReason.ERROR_DURING_CONNECTING)
            : ConnectionState() {
            enum class DisconnectReason {
                INTENTIONAL,
                ERROR_DURING_CONNECTING
            }
        }
    }

}
