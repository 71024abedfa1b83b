package app.cloud

import android.content.Context
import app.bluetooth.UriFactory
import app.device4.FlowProvider
import app.streams.MessagesParser
import de.valtalor.core.model.MqttConfiguration
import de.valtalor.core.websockets.model.StreamsApiMessage
import ih.b
import org.valiktor.ConstraintViolationException
import pg.d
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

    private var connected: Boolean = false
    private val connectionStateSubject: rg.a_2<ConnectionState> = rg.a_2.q1()
    private val messageSubject: rg.b_2<IncomingMqttMessage> = rg.b_2.q1()

    /**
     * Built in the property initializer, so createClient runs during construction.
     * connectionStateSubject and messageSubject are declared above this line because the callbacks
     * and the Initialized emit use them. Fields declared below are not yet set here.
     */
    var client: mf.c_2 = createClient()
        private set

    private val messageQueue: LinkedBlockingQueue<Pair<zl.l_2, String>> = LinkedBlockingQueue()
    private val pendingSubscriptions: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val disposer = ih.a_2.b()

    private fun createClient(): mf.c_2 {
        return mf.c_2(
            context, buildServerUri(), clientIdValue, mf.a_2.AUTO_ACK
        ).apply {
            k0(object : zl.h_2 {
                override fun a(topic: String?, message: zl.l_2?) {
                    gn.a_2.o("Mqtt message arrived on topic: $topic")
                    gn.a_2.e("\tMessage: $message")
                    // A message with a null topic or null body is logged and dropped, never
                    // emitted to observers.
                    message?.let { msg ->
                        topic?.let { nonNullTopic ->
                            messageSubject.d(IncomingMqttMessage(nonNullTopic, msg))
                        } ?: run {
                            gn.a_2.t("Received null topic for non null mqtt message")
                        }
                    } ?: run { gn.a_2.t("Received null mqtt message on topic: $topic") }
                }

                override fun b(cause: Throwable?) {
                    // A null cause is logged as an intentional disconnect, and ConnectionLost
                    // carries that null.
                    gn.a_2.h("Connection with Mqtt broker lost. Cause : ${cause ?: "Intentional disconnect"}")
                    gn.a_2.f(cause)
                    connectionStateSubject.d(ConnectionState.ConnectionLost(cause))
                }

                override fun c(token: zl.c_2?) {
                    gn.a_2.e("Mqtt message delivery complete")
                }

                override fun d(reconnect: Boolean, serverURI: String?) {
                    // Only a reconnect emits Reconnected and restarts draining the queue.
                    if (reconnect) {
                        gn.a_2.o("Reconnected to broker")
                        connectionStateSubject.d(ConnectionState.Reconnected)
                        sendNextMessage()
                    }
                }
            })
            connectionStateSubject.d(ConnectionState.Initialized)
        }
    }

    private fun toMqttMessage(message: StreamsApiMessage): zl.l_2 {
        // ensureConstrained() is applied to the message before serialization. The payload uses the
        // configured QoS and the UTF-8 bytes of the string.
        val messageString = streamsApiMessagesParser.serialize(message.ensureConstrained())
        return zl.l_2().apply {
            n(mqttConfig.qos.value)
            m(messageString.toByteArray())
        }
    }

    /**
     * Violations are only logged and reported. The message is still serialized and queued by
     * sendStreamMessage.
     */
    private fun validateMessage(message: StreamsApiMessage) {
        try {
            message.validate()
        } catch (exception: ConstraintViolationException) {
            val stackException = IllegalArgumentException(exception.constraintViolations.toString(), exception)
            gn.a_2.h("Error occurred while validating message. Cause : $stackException")
            gn.a_2.w("SentryEvent").f(stackException)
        }
    }

    private fun buildServerUri(): String {
        return uriProvider
            .buildUri(mqttConfig.protocol.asProtocolString(), mqttConfig.host, mqttConfig.port)
            .toString()
    }

    /**
     * Takes one queued message per call. Each successful publish calls this again, so the queue
     * drains one after another. A reconnect also calls it, so sending resumes.
     */
    private fun sendNextMessage() {
        if (messageQueue.isEmpty()) return
        // poll() returns null if another caller emptied the queue after the isEmpty check, so this
        // returns instead of failing.
        val (message, topic) = messageQueue.poll() ?: return

        createPublishObservable(message, topic)
            .G(schedulerProvider.io())
            .d(
                { error ->
                    gn.a_2.h("Failed to publish mqtt message. Cause: $error")
                    gn.a_2.f(error)
                    // Queued again; it is retried on the next send or reconnect
                    messageQueue.add(message to topic)
                },
                {
                    gn.a_2.o("Mqtt message published to topic: $topic")
                    String(message.c()).let {
                        gn.a_2.e("\tMessage: $it")
                    }
                    sendNextMessage()
                }
            ).b(disposer)
    }

    private fun createPublishObservable(mqttMessage: zl.l_2, topic: String): rf.b_2 {
        return rf.b_2.i { emitter ->
            publishOverMqtt(topic, mqttMessage, emitter)
        }
    }

    private fun publishOverMqtt(
        topic: String,
        mqttMessage: zl.l_2,
        emitter: rf.c_2
    ) {
        client.K(topic, mqttMessage, null, object : zl.a_2 {
            override fun b(asyncActionToken: zl.e_2?) {
                emitter.a()
            }

            override fun a(asyncActionToken: zl.e_2?, exception: Throwable?) {
                // A null exception is replaced so onError always gets a non-null Throwable.
                emitter.onError(exception ?: Exception("Failed to publish mqtt message with missing error"))
            }
        })
    }

    private fun subscribeTopic(topic: String, qos: Int) {
        client.s0(topic, qos, null, object : zl.a_2 {
            override fun b(asyncActionToken: zl.e_2?) {
                gn.a_2.o("Successfully subscribed to topic: $topic")
                // A topic is added only after its subscription succeeds. The list is synchronized
                // because callbacks add to it.
                pendingSubscriptions.add(topic)
            }

            override fun a(asyncActionToken: zl.e_2?, exception: Throwable?) {
                gn.a_2.h("Failed to subscribe to topic: $topic. Cause : ${exception.toString()}")
                gn.a_2.f(exception)
            }
        })
    }

    override fun start() {
        gn.a_2.o(
            "Mqtt Connection requested with parameters " + (if (mqttConfig.username.isNotEmpty()) "username=<hidden> " else "")
                    + (if (mqttConfig.username.isNotEmpty()) "password=<hidden> " else "")
                    + "keepAliveIntervalInSeconds=${mqttConfig.keepAliveIntervalInSeconds} cleanSession=${mqttConfig.cleanSession} "
        )
        connectionStateSubject.d(ConnectionState.Connecting)
        client.f(zl.j_2().apply {
            A(mqttConfig.username)
            x(mqttConfig.password.toCharArray())

            v(mqttConfig.keepAliveIntervalInSeconds)
            u(mqttConfig.connectionTimeoutInSeconds)
            s(true)
            t(mqttConfig.cleanSession)
        }, null, object : zl.a_2 {
            override fun b(asyncActionToken: zl.e_2?) {
                gn.a_2.o("Mqtt client connected to: ${client.C()}")
                connectionStateSubject.d(ConnectionState.Connected)
            }

            override fun a(asyncActionToken: zl.e_2?, exception: Throwable?) {
                gn.a_2.h("Failed to connect mqtt client to uri: ${client.C()}. Cause : ${exception.toString()}")
                gn.a_2.f(exception)
                connectionStateSubject.d(ConnectionState.Disconnected(ConnectionState.Disconnected.DisconnectReason.ERROR_DURING_CONNECTING))
            }
        })
        // Set once the connect request is issued, before its callback reports success or failure.
        // It is never set back to false, so disconnect() still runs after a failed connect.
        connected = true
    }

    override fun sendStreamMessage(streamsApiMessage: StreamsApiMessage, topic: String) {
        validateMessage(streamsApiMessage)
        val mqttMessage = toMqttMessage(streamsApiMessage)
        gn.a_2.o("Mqtt message scheduled for topic: $topic")
        gn.a_2.e("\tMessage: $mqttMessage")
        messageQueue.add(mqttMessage to topic)
        sendNextMessage()
    }

    override fun stop() {
        disposer.b()
        disconnect()
    }

    fun disconnect() {
        // Does nothing if start() was never called.
        if (connected) {
            gn.a_2.o("Mqtt Disconnection requested")
            client.m(null, object : zl.a_2 {
                override fun b(asyncActionToken: zl.e_2?) {
                    gn.a_2.o("Mqtt Client Successfully disconnected")
                    connectionStateSubject.d(ConnectionState.Disconnected(ConnectionState.Disconnected.DisconnectReason.INTENTIONAL))
                }

                override fun a(asyncActionToken: zl.e_2?, exception: Throwable?) {
                    gn.a_2.h("Mqtt Client Intentional disconnect failed. Cause : ${exception.toString()}")
                    gn.a_2.f(exception)
                }
            })
        }
    }

    override fun getMqttConfiguration(): MqttConfiguration = mqttConfig

    override fun updateProgress(topic: String, qos: Int) {
        subscribeTopic(topic, qos)
    }

    override fun observeStatus(): rg.a_2<ConnectionState> = connectionStateSubject
    override fun observeStreamState(): rg.b_2<IncomingMqttMessage> = messageSubject

    sealed class ConnectionState {
        object Initialized : ConnectionState()
        object Connecting : ConnectionState()
        object Connected : ConnectionState()
        data class ConnectionLost(val cause: Throwable?) : ConnectionState()
        object Reconnected : ConnectionState()
        /**
         * With no argument, the reason defaults to ERROR_DURING_CONNECTING.
         */
        data class Disconnected(val reason: DisconnectReason = DisconnectReason.ERROR_DURING_CONNECTING)
            : ConnectionState() {
            enum class DisconnectReason {
                INTENTIONAL,
                ERROR_DURING_CONNECTING
            }
        }
    }

}
