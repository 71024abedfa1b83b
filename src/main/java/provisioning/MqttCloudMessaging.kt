/*
 * Implements CredentialStore on top of an AWS IoT MQTT manager. Construction immediately starts a
 * connection whose status updates feed a BehaviorSubject, which observeStatus exposes.
 * saveCredentials publishes a string to a topic, and observeValue turns a topic subscription into
 * an Observable of message strings. die disconnects the manager.
 */
package provisioning

import app.cloud.CredentialStore
import app.device4.FlowProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import de.valtalor.core.services.cloud.model.ClaimData
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class MqttCloudMessaging(
    private val claimData: ClaimData,
    private val mqttManager: AWSIotMqttManager,
    private val schedulerProvider: FlowProvider
):CredentialStore {

    /**
     * A BehaviorSubject replays the latest status to late subscribers, so a Connected status
     * reported before anyone subscribed is still seen. Once onError is called it terminates and
     * ignores every later status.
     */
    private val connectionStatusSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<AWSIotMqttClientStatus> = io.reactivex.rxjava3.subjects.BehaviorSubject.create<AWSIotMqttClientStatus>()

    init {
        // Connecting starts in the constructor, so status callbacks may arrive before any caller
        // subscribes.
        connect()
    }

    private fun connect() {
        Timber.i(
            "Establishing fleet provisioning cloud connection to endpoint: ${claimData.mqttEndpoint}, " +
                    "connecting as: ${claimData.installationId}"
        )

        mqttManager.connect(claimData.keyStore) { connectionStatus, throwable ->
            Timber.i("Fleet provisioning cloud connection status = %s", connectionStatus.toString())
            if (throwable != null) {
                Timber.e(throwable, "Error in fleet provisioning mqtt manager connection")
                Timber.w(
                    "Error in fleet provisioning mqtt manager connection: ${throwable.message}"
                )
                // A single connection error terminates the status stream for good. Every later
                // observer then gets only that error.
                connectionStatusSubject.onError(throwable)
            } else {
                connectionStatusSubject.onNext(connectionStatus)
            }
        }
    }

    override fun saveCredentials(
        topic: String,
        message: String
    ) {
        Timber.tag("SentryBreadcrumb").i("Publishing to mqtt topic: $topic")
        Timber.d("Publishing message of ${message.length} characters")

        // QoS1 asks for at-least-once delivery. The delivery status is only logged, and this
        // method returns without waiting for it or reporting it to the caller.
        mqttManager.publishString(
            message,
            topic,
            AWSIotMqttQos.QOS1,
            { status, _ ->
                if (status == MessageDeliveryStatus.Success) {
                    Timber.i("Message published to topic $topic")
                } else {
                    Timber.w("Unable to deliver message to topic $topic")
                }
            },
            null
        )
    }

    override fun observeValue(
        topic: String
    ): Observable<String> {
        Timber.i("Subscribing to topic $topic")
        // The topic subscription is made per observer at subscribe time. Payload bytes are decoded
        // as UTF-8, and the stream never completes on its own.
        return Observable.create<String> { emitter: ObservableEmitter<String> ->
            mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS1) { messageTopic, byteArray ->
                val messageStr = String(byteArray)
                Timber.d("Received message of ${messageStr.length} characters from topic $messageTopic")
                emitter.onNext(messageStr)
            }
            // Disposing the observer unsubscribes the topic, which also happens when firstOrError
            // takes the first message.
            emitter.setCancellable {
                Timber.i("Unsubscribing from topic $topic")
                mqttManager.unsubscribeTopic(topic)
            }
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
    }

    override fun die() {
        mqttManager.disconnect()
    }

    override fun observeStatus(): Observable<AWSIotMqttClientStatus> = connectionStatusSubject
}
