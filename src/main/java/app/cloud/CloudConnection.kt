/*
 * Keeps one MQTT connection to the cloud endpoint open and routes outgoing messages and topic
 * subscriptions through it. Construction starts connecting at once, and each status the manager
 * reports is pushed into a stream that replays the latest status. Messages published while the
 * status is ConnectionLost, and messages whose delivery fails, wait in a queue. That queue is
 * drained and resent each time the status becomes Connected. Topic subscriptions are opened only
 * on Connected emissions of that status stream.
 */
package app.cloud

import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData

import java.util.concurrent.LinkedBlockingQueue

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos

import disposal.DisposableBag
import logging.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CloudConnection(
    private val provisioningData: ProvisioningData,
    private val mqttManager: AWSIotMqttManager
) : CredentialStore {

    /**
     * Thread-safe queue of unsent requests. Publish and delivery callbacks fill it, and only
     * flushQueue empties it.
     */
    private val pendingMessages = LinkedBlockingQueue<MqttMessageRequest>()
    /**
     * Starts at ConnectionLost, so any publish before the first status callback goes to the queue.
     * As a BehaviorSubject it replays the latest status to each new observer.
     */
    private val connectionStatus = BehaviorSubject.createDefault<AWSIotMqttClientStatus>(AWSIotMqttClientStatus.ConnectionLost)
    private val disposables = DisposableBag.create()

    init {
        // Runs during construction, so status callbacks may arrive before the caller holds the
        // instance.
        connect()
    }

    private fun emitMessage(emitter: ObservableEmitter<String>, topicName: String, msg: ByteArray) {
        // Both the UTF-8 decode and the downstream onNext run inside the try. An exception from
        // either is logged and the message is dropped without ending the stream.
        try {
            val message = msg.toString(Charsets.UTF_8)
            Logger.debug("Received message $message from topic $topicName")
            emitter.onNext(message)
        } catch (ex: Exception) {
            Logger.error(ex, "Processing message from topic $topicName failed")
            Logger.warn("Processing message from topic $topicName failed: ${ex.message}")
        }
    }

    private fun connect() {
        Logger.info("Establishing cloud connection to endpoint: ${provisioningData.mqttEndpoint}, connecting as: ${provisioningData.thingName}")
        // Every status change and error from the manager is forwarded to
        // onConnectionStatusChanged. Each call to connect registers this callback again.
        mqttManager.connect(provisioningData.keyStore) { connectionStatus, error ->
            onConnectionStatusChanged(connectionStatus, error)
        }
    }

    private fun onConnectionStatusChanged(connectionStatus: AWSIotMqttClientStatus, error: Throwable?) {
        Logger.info("Cloud connection status = %s", connectionStatus.toString())
        error?.let {
            Logger.error(it, "Error in mqtt manager connection")
            Logger.warn("Error in mqtt manager connection: ${it.message}")
        }
        // The status must be published before the flush because publishMessage reads
        // connectionStatus.value. If the flush came first, the old ConnectionLost value would send
        // every drained message back to the queue and call connect again.
        this.connectionStatus.onNext(connectionStatus)
        if (connectionStatus == AWSIotMqttClientStatus.Connected) { // We've just got connected, flush the pending messages
            flushQueue()
        }
    }

    private fun publishMessage(pending: MqttMessageRequest) {
        // Any status other than ConnectionLost sends right away, including intermediate ones such
        // as connecting or reconnecting. The delivery result then decides whether the message is
        // queued again.
        if (connectionStatus.value != AWSIotMqttClientStatus.ConnectionLost) {
            Logger.tag("SentryBreadcrumb").info("Publishing to mqtt topic: ${pending.topic}")
            Logger.debug("Publishing message: ${pending.message}")
            mqttManager.publishString(pending.message, pending.topic, AWSIotMqttQos.QOS1, { result, userData ->
                onPublishResult(pending, result, userData)
            }, null)
        } else {
            Logger.info("Message will be put in queue!")
            pendingMessages.add(pending)
            // A reconnect is requested for every message queued while disconnected. For example,
            // three publishes during ConnectionLost give three connect calls.
            connect() // attempt to reconnect
        }
    }

    private fun onPublishResult(pending: MqttMessageRequest, result: MessageDeliveryStatus, userData: Any?) {
        if (result == MessageDeliveryStatus.Success) {
            Logger.info("Message published to topic ${pending.topic}")
        } else {
            Logger.warn("Unable to deliver message to topic ${pending.topic}, returning it back to the queue.")
            // A failed delivery is only requeued, not resent here. It goes out again on the next
            // Connected status.
            pendingMessages.add(pending) // Add the never sent message back to the queue!
        }
    }

    private fun flushQueue() {
        // The lock is held only for the drain, and publishing happens after it is released.
        // Messages that fail again go back into the now-empty queue and are not retried in this
        // pass.
        val copy = synchronized(pendingMessages) {
            val copy = ArrayList<MqttMessageRequest>()
            pendingMessages.drainTo(copy) // clear the queue and retry the messages
            if (copy.isNotEmpty()) {
                Logger.info("Cloud message queue being processed. Trying to send ${copy.size} messages!")
            }
            copy
        }
        // If the status has dropped to ConnectionLost in the meantime, publishMessage queues each
        // message again and calls connect.
        copy.forEach { publishMessage(it) }
    }

    override fun die() {
        mqttManager.disconnect()
        disposables.dispose()
    }

    override fun observeValue(topic: String): Observable<String> {
        Logger.info("Subscribing to topic $topic")
        // Because the status subject replays its latest value, a caller that subscribes while
        // connected gets a topic subscription at once. Every later Connected emission adds another
        // topic subscription through flatMap.
        return connectionStatus
            .filter(ConnectedStatePredicate)
            .flatMap { createTopicFlow(topic) }
    }

    private fun createTopicFlow(topic: String): Observable<String> =
        Observable.create<String> {
            subscribeToTopic(topic, it)
            // Disposing the returned Observable unsubscribes the topic from the manager.
            it.setCancellable { mqttManager.unsubscribeTopic(topic) }
        }

    private fun subscribeToTopic(topic: String, emitter: ObservableEmitter<String>) {
        mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS1) { topicName, msg ->
            emitMessage(emitter, topicName, msg)
        }
    }

    override fun saveCredentials(topic: String, message: String) {
        publishMessage(MqttMessageRequest(topic, message))
    }

    override fun observeStatus(): Observable<AWSIotMqttClientStatus> = connectionStatus

    /**
     * Used as the filter in observeValue, so only the Connected status starts a topic flow.
     */
    private object ConnectedStatePredicate : (AWSIotMqttClientStatus) -> Boolean {
        override fun invoke(state: AWSIotMqttClientStatus): Boolean =
            state == AWSIotMqttClientStatus.Connected
    }
}
