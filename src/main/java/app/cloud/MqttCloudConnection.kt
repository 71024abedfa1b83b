/*
 * Wraps one AWS IoT MQTT connection, authenticated with a client certificate and key, and exposes
 * connect, publish, topic subscription, unsubscription and disconnect as RxJava streams. The
 * connection is built once during construction and shared by every call. Connection state goes
 * into a BehaviorSubject: Connecting while building, Connected after a successful connect or
 * resume, and ConnectionLost on interruption or a failed connect. Blocking waits on the client's
 * futures run on the flowC scheduler.
 */
package app.cloud

import android.os.SystemClock
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus as ConnectionState
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost
import app.device4.FlowProvider
import app.proxy.ProxyConfig
import app.proxy.ProxyConfig.ProxyWithUrl
import timber.log.Timber
import java.net.InetAddress
import provisioning.ProvisioningCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import software.amazon.awssdk.crt.CRT
import software.amazon.awssdk.crt.http.HttpProxyOptions
import software.amazon.awssdk.crt.io.ClientBootstrap
import software.amazon.awssdk.crt.io.EventLoopGroup
import software.amazon.awssdk.crt.io.HostResolver
import software.amazon.awssdk.crt.mqtt.MqttClientConnection
import software.amazon.awssdk.crt.mqtt.MqttClientConnectionEvents
import software.amazon.awssdk.crt.mqtt.MqttMessage
import software.amazon.awssdk.crt.mqtt.QualityOfService
import software.amazon.awssdk.iot.AwsIotMqttConnectionBuilder

class MqttCloudConnection(
    private val provisioningSecrets: ProvisioningCredentials,
    private val clientId: String,
    private val mqttEndpoint: String,
    private val propagateErrors: Boolean,
    private val schedulerProvider: FlowProvider,
    private val proxy: ProxyConfig,
) : SessionStore {

    /**
     * Replays the latest state to each new subscriber. If observeSession fails while
     * propagateErrors is set, the subject terminates and later states are dropped.
     */
    private val status: BehaviorSubject<ConnectionState> = BehaviorSubject.create()

    override fun getStatus(): Observable<ConnectionState> = status
    /**
     * Must stay below status: createConnection emits Connecting during initialization, and Kotlin
     * runs property initializers in declaration order.
     */
    private var connection: MqttClientConnection = createConnection()

    override fun observeSession(): Completable {
        Timber.tag("PGIOTCORE").i("Connect to cloud requested...")
        // Registers a logging-only handler on every call; the full payload is logged only at debug
        // level.
        connection.onMessage { message ->
            Timber.tag("PGIOTCORE").i("Message received from topic ${message.topic}")
            Timber.tag("PGIOTCORE").d("Message received from topic ${message.topic} \nWith content :\n${message.payload.toString(Charsets.UTF_8)}")
        }
        // defer makes connect() run at subscription rather than at call time, so each subscription
        // starts a new connect attempt.
        return Observable.defer { Observable.fromFuture(connection.connect()).subscribeOn(schedulerProvider.flowC) }
            .ignoreElements()
            .doOnComplete { status.onNext(Connected) }
            .doOnError { onError ->
                if (propagateErrors) status.onError(onError) else status.onNext(
                    ConnectionLost
                )
            }
    }

    override fun createSession(topic: String, message: String): Completable {

        // The size limit applies to UTF-8 bytes, not characters, so "é" counts as two.
        val jsonContent = message.toByteArray(Charsets.UTF_8)
        // Takes the first line that mentions event_type, trimmed and with one leading character
        // removed. For example, `  "event_type": "boot",` becomes `event_type": "boot",`. If no
        // line matches, the result is empty.
        val eventType = message.split('\n')
            .firstOrNull { it.contains("event_type") }
            .orEmpty()
            .trim()
            .drop(1)

        Timber.tag("PGIOTCORE").i("Publishing $eventType to topic: $topic of size ${jsonContent.size} bytes")
        Timber.tag("PGIOTCORE").d("\tMessage content: $message")

        // Payloads above the 128 KB MQTT limit are rejected instead of being published
        if (jsonContent.size > 128 * 1024) {
            val error = IllegalArgumentException("Message payload too large ${jsonContent.size} > ${128 * 1024} bytes")
            Timber.tag("PGIOTCORE").e("Publish skip $eventType to topic $topic : ${error.message}")
            return Completable.error(error)
        }

        // Messages are sent at-least-once and are not retained by the broker.
        val publishMessage = MqttMessage(topic, jsonContent, QualityOfService.AT_LEAST_ONCE, false)

        // publish() is started as soon as createSession is called. Subscribing only waits on its
        // future.
        return Observable.fromFuture(connection.publish(publishMessage)).subscribeOn(schedulerProvider.flowC).ignoreElements()
            .doOnComplete { Timber.tag("PGIOTCORE").i("Publish success $eventType to topic $topic") }
            .doOnError { error -> Timber.tag("PGIOTCORE").e("Publish error $eventType to topic $topic : ${error.message}") }
    }

    override fun observeToken(topic: String): Observable<String> {
        // Each subscription registers the topic again and never completes. Disposing it does not
        // unsubscribe; setToken does that.
        return Observable.create<String> { emitter ->
            connection.subscribe(topic, QualityOfService.AT_LEAST_ONCE) { message ->
                emitter.onNext(
                    message.payload.toString(Charsets.UTF_8)
                )
            }
        }.subscribeOn(schedulerProvider.flowC)
    }

    private fun createConnection(): MqttClientConnection {
        // The three credential fields map to root CA, certificate and private key in this order;
        // newMtlsBuilder expects certificate then key.
        val cert = provisioningSecrets.secondaryValue
        val key = provisioningSecrets.tertiaryValue
        val rootCa = provisioningSecrets.primaryValue
        // A single-thread event loop serves this connection's network I/O.
        val eventLoopGroup = EventLoopGroup(1)
        val hostResolver = HostResolver(eventLoopGroup)
        val clientBootstrap = ClientBootstrap(eventLoopGroup, hostResolver)
        status.onNext(
            Connecting
        )
        // The session persists across reconnects (clean session off), keep-alive is 60 seconds,
        // and reconnect backoff ranges from 1 to 20 seconds. The host is the endpoint text before
        // any colon: "h:8883" gives "h", and a string with no colon is used whole.
        val builder = AwsIotMqttConnectionBuilder.newMtlsBuilder(cert, key)
            .withConnectionEventCallbacks(object : MqttClientConnectionEvents {
                override fun onConnectionInterrupted(errorCode: Int) {
                    val errorName = CRT.awsErrorName(errorCode)
                    val errorDebugString = CRT.awsErrorString(errorCode)
                    // An interruption reporting AWS_ERROR_SUCCESS is logged as a deliberate close.
                    // Both branches still emit ConnectionLost.
                    if ("AWS_ERROR_SUCCESS" == errorName) {
                        Timber.tag("PGIOTCORE").i("Cloud connection intentionally closed: $errorName - $errorDebugString")
                    } else {
                        Timber.tag("PGIOTCORE").w("Cloud connection interrupted: $errorName - $errorDebugString")
                    }
                    status.onNext(
                        ConnectionLost
                    )
                }

                // A resumed connection restores Connected without any call to observeSession.
                override fun onConnectionResumed(sessionPresent: Boolean) {
                    Timber.tag("PGIOTCORE").i("Cloud connection resumed. resumedSession=$sessionPresent")
                    status.onNext(
                        Connected
                    )
                }
            })
            .withBootstrap(clientBootstrap)
            .withClientId(clientId)
            .withEndpoint(mqttEndpoint.substringBefore(':'))
            .withCleanSession(false)
            .withCertificateAuthority(rootCa)
            .withKeepAliveSecs(60)
            .withReconnectTimeoutSecs(1, 20)

        // An endpoint may name its port ("host:port"); without one the builder's default applies.
        mqttEndpoint.substringAfter(':', "").toIntOrNull()?.let { builder.withPort(it) }
        // The DNS lookup runs synchronously during construction and is only logged; the proxy is
        // given the host name, not the resolved address. If resolution fails,
        // InetAddress.getByName throws UnknownHostException out of the constructor.
        if (proxy is ProxyWithUrl) {
            val dnsStartTime = SystemClock.elapsedRealtime()
            val resolved = InetAddress.getByName(proxy.host)
            val dnsElapsedTime = SystemClock.elapsedRealtime() - dnsStartTime // elapsedRealtime is not modified following timezone changes
            Timber.i("DNS lookup for ${proxy.host} resolved to $resolved and took $dnsElapsedTime ms")
            val proxyOptions = HttpProxyOptions().apply {
                setHost(proxy.host)
                port = proxy.port
            }
            builder.withHttpProxyOptions(proxyOptions)
        }
        val built = builder.build()
        // The connection keeps its own references to these native resources.
        clientBootstrap.close()
        hostResolver.close()
        eventLoopGroup.close()
        return built
    }

    override fun clear() {
        // The future returned by disconnect is not awaited.
        connection.disconnect()
    }

    override fun setToken(topic: String) {
        // Releases a topic that was registered through observeToken.
        connection.unsubscribe(topic)
    }

}
