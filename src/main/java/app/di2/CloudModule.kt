/*
 * Picks the cloud messaging client from the isPreApi26 flag and wraps it in a fleet provisioning
 * request. Both candidate clients are built through Factory wrappers, so only the branch chosen in
 * provideCloudMessaging constructs its client. Each factory throws a RuntimeException if it is
 * invoked on the other side of the flag, which keeps the SDK MQTT manager and the keystore-backed
 * connection apart.
 */
package app.di2

import android.content.Context
import app.cloud.CredentialStore
import app.cloud.MqttCloudConnection
import app.cloud.SessionStore
import app.filedata.Codec
import app.filedata.StreamProcessor
import app.device4.FlowProvider
import app.proxy.ProxyConfig
import de.valtalor.core.services.cloud.model.ClaimData
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import provisioning.FleetProvisioningRequest
import provisioning.FleetProvisioningService
import provisioning.KeyStoreCredentialsProvider
import provisioning.MqttCloudMessaging
import provisioning.SdkCloudMessaging

class CloudModule {
    fun provideCloudMessaging(
        claimData: ClaimData,
        mqttManagerFactory: Factory<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager>,
        schedulerProvider: FlowProvider,
        awsSdkV2AdapterFactory: app.di2.Factory<SessionStore>,
    ): CredentialStore = when {
        // create() runs only inside the chosen branch, so the factory for the other branch is
        // never invoked from here.
        isPreApi26 ->
            MqttCloudMessaging(
                claimData,
                mqttManagerFactory.create(),
                schedulerProvider
            )
        else ->
            SdkCloudMessaging(awsSdkV2AdapterFactory.create(), schedulerProvider)
    }

    fun provideAwsSdkV2AdapterFactory(
        context: Context,
        inOutStreams: StreamProcessor,
        claimData: ClaimData,
        base64: Codec,
        schedulerProvider: FlowProvider,
        cloudProxy: ProxyConfig
    ): Factory<SessionStore> = Factory {
        if (isPreApi26) {
            throw RuntimeException("This may not be called on API < 26")
        }

        // A new credentials provider, and with it a new connection, is built on every create()
        // call.
        val credentialsProvider: KeyStoreCredentialsProvider =
            KeyStoreCredentialsProvider(
                context,
                claimData.keyStore,
                inOutStreams,
                base64
            )

        MqttCloudConnection(
            credentialsProvider,
            claimData.installationId,
            claimData.mqttEndpoint,
            false,
            schedulerProvider,
            cloudProxy
        )
    }

    fun provideCloudMessageHandler(
        cloudMessaging: CredentialStore,
        jsonFormatter: ICloudJsonFormatter,
        claimData: ClaimData
    ): FleetProvisioningService {
        // The JSON formatter and claim data go along with whichever messaging client
        // provideCloudMessaging returned.
        return FleetProvisioningRequest(cloudMessaging, jsonFormatter, claimData)
    }

    fun provideMqttManagerFactory(claimData: ClaimData): Factory<com.amazonaws.mobileconnectors.iot.AWSIotMqttManager> = Factory {
        if (!isPreApi26) {
            throw RuntimeException("You may not instantiate ${com.amazonaws.mobileconnectors.iot.AWSIotMqttManager::class.java.simpleName} on api 26+")
        }

        com.amazonaws.mobileconnectors.iot.AWSIotMqttManager(claimData.installationId, claimData.mqttEndpoint).apply {
            // Automatic reconnection is switched off on the SDK manager, so recovering from a
            // dropped connection is left to the code that uses it.
            setAutoReconnect(false)
        }
    }
}
