package provisioning

import app.cloud.CredentialStore
import app.device4.FlowProvider
import c4.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import c4.AWSIotMqttManager
import c4.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import c4.AWSIotMqttQos
import de.valtalor.core.services.cloud.model.ClaimData
import gn.a_2
import rf.Observable
import rf.ObservableEmitter

/**
 * Starts connecting as soon as it is constructed and exposes the connection status as a stream.
 */
class MqttCloudMessaging(
    private val claimData: ClaimData,
    private val mqttManager: AWSIotMqttManager,
    private val schedulerProvider: FlowProvider
):CredentialStore {

    private val connectionStatusSubject: rg.a_2<AWSIotMqttClientStatus> = rg.a_2.create<AWSIotMqttClientStatus>()

    init {
        connect()
    }

    private fun connect() {
        a_2.o(
            "Establishing fleet provisioning cloud connection to endpoint: ${claimData.mqttEndpoint}, " +
                    "connecting as: ${claimData.installationId}"
        )

        // A callback with an error ends the status stream with that error. Any other callback
        // forwards the status.
        mqttManager.connect(claimData.keyStore) { connectionStatus, throwable ->
            a_2.o("Fleet provisioning cloud connection status = %s", connectionStatus.toString())
            if (throwable != null) {
                a_2.g(throwable, "Error in fleet provisioning mqtt manager connection")
                a_2.t(
                    "Error in fleet provisioning mqtt manager connection: ${throwable.message}"
                )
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
        a_2.w("SentryBreadcrumb").o("Publishing to mqtt topic: $topic")
        a_2.e("Publishing message of ${message.length} characters")

        // QoS 1 delivery. The result is only logged, so callers are never told whether the publish
        // failed.
        mqttManager.publishString(
            message,
            topic,
            AWSIotMqttQos.QOS1,
            { status, _ ->
                if (status == MessageDeliveryStatus.Success) {
                    a_2.o("Message published to topic $topic")
                } else {
                    a_2.t("Unable to deliver message to topic $topic")
                }
            },
            null
        )
    }

    override fun observeValue(
        topic: String
    ): Observable<String> {
        a_2.o("Subscribing to topic $topic")
        // Every subscriber gets its own topic subscription. The payload bytes are decoded as
        // UTF-8.
        return Observable.create<String> { emitter: ObservableEmitter<String> ->
            mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS1) { messageTopic, byteArray ->
                val messageStr = String(byteArray)
                a_2.e("Received message of ${messageStr.length} characters from topic $messageTopic")
                emitter.onNext(messageStr)
            }
            // Runs when the subscriber disposes, for example after firstOrError takes its first
            // message, and drops the topic subscription.
            emitter.setCancellable {
                a_2.o("Unsubscribing from topic $topic")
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
