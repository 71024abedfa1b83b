/*
 * Runs fleet provisioning over request/response message topics and returns a
 * FleetProvisioningResult. fetchFleetProvisioning first waits for a Connected status, then
 * requests a new certificate, then registers the thing with that certificate's ownership token.
 * Each step goes through mqttRequest, which listens on an accepted and a rejected topic before
 * sending the request. The result combines the certificate data, the registered thing name and the
 * fixed claim data. die hands shutdown to the shared CredentialStore, which all the observations
 * also use.
 */
package provisioning

import app.cloud.CredentialStore
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import de.valtalor.core.services.cloud.model.CertResult
import de.valtalor.core.services.cloud.model.ClaimData
import de.valtalor.core.services.cloud.model.FleetProvisioningResult
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import de.valtalor.core.services.cloud.model.RegisterThingRequest
import de.valtalor.core.services.cloud.model.RegisterThingResult
import de.valtalor.core.services.cloud.model.gatewayinfo.GatewayInfo
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class FleetProvisioningRequest(
    private val cloudMessaging: CredentialStore,
    private val jsonFormatter: ICloudJsonFormatter,
    private val claimData: ClaimData
):FleetProvisioningService{

    override fun fetchFleetProvisioning(
        serialNumber: String?
    ): Single<FleetProvisioningResult> {
        // The steps run strictly in order: a certificate is requested only after the connection is
        // up, and registration only after a certificate arrives. An error at any step fails the
        // returned Single.
        return awaitConnected()
            .flatMap {
                requestCreateCertificate()
                    .flatMap {certResult ->
                        requestRegisterThing(certResult, serialNumber)
                            .map { registerThingResult ->
                                val thingName = registerThingResult.thingName
                                // The registered thing name serves both as the gateway name and as
                                // thingName. The remaining fields are copied from the certificate
                                // response and from claimData.
                                FleetProvisioningResult(
                                    GatewayInfo(
                                        gatewayName = thingName
                                    ),
                                    thingName = thingName,
                                    certificateId = certResult.certificateId,
                                    certificatePem = certResult.certificatePem,
                                    privateKeyPem = certResult.privateKeyPem,
                                    mqttTopicPrefix = claimData.mqttTopicPrefix,
                                    mqttEndpoint = claimData.mqttEndpoint,
                                    customerId = claimData.customerId,
                                    provisioningTemplate = claimData.claimName,
                                    parentId = claimData.parentId
                                )
                            }
                    }
            }

    }

    /**
     * Shutdown is delegated entirely to the messaging object, so any pending observations depend
     * on what its die does.
     */
    override fun die() {
        cloudMessaging.die()
    }

    /**
     * Sends an empty JSON object as the request and parses the accepted payload into a CertResult,
     * which must carry the certificate, key and ownership token used later.
     */
    private fun requestCreateCertificate(): Single<CertResult> {
        return mqttRequest(
                "\$aws/certificates/create/json",
                "{}",
            "\$aws/certificates/create/json/accepted",
            "\$aws/certificates/create/json/rejected"
        ).map { jsonFormatter.fromJson(it, CertResult::class.java) }
    }

    private fun requestRegisterThing(
        certResult: CertResult,
        serialNumber: String?
    ): Single<RegisterThingResult> {
        // The claim name fills the %s placeholder, so claimName "tpl" gives
        // "$aws/provisioning-templates/tpl/provision/json". All three topics must use the same
        // name.
        val requestTopic = "\$aws/provisioning-templates/%s/provision/json".format(claimData.claimName)
        val acceptedTopic = "\$aws/provisioning-templates/%s/provision/json/accepted".format(claimData.claimName)
        val rejectedTopic = "\$aws/provisioning-templates/%s/provision/json/rejected".format(claimData.claimName)

        // The ownership token ties this registration to the certificate from the previous step. A
        // null serialNumber is passed through as currentThingName.
        return mqttRequest(requestTopic,
                jsonFormatter.toJson(
                    RegisterThingRequest(
                        certificateOwnershipToken = certResult.certificateOwnershipToken,
                        parameters = RegisterThingRequest.Parameters(
                            gatewayPhysicalId = claimData.installationId,
                            currentThingName = serialNumber,
                            parentId = claimData.parentId
                        )
                    )
                ),
                acceptedTopic,
                rejectedTopic
            )
            .map { jsonFormatter.fromJson(it, RegisterThingResult::class.java) }
    }

    private fun mqttRequest(
        requestTopic: String,
        requestJson: String,
        acceptedTopic: String,
        rejectedTopic: String,
    ): Single<String> {

        // Completes with the first response on either the accepted or the rejected topic
        return Single.ambArray(
            cloudMessaging.observeValue(acceptedTopic)
                .firstOrError()
                .doOnSuccess {
                    Timber.d("Mqtt request to topic $requestTopic succeeded.")
                },
            cloudMessaging.observeValue(rejectedTopic)
                .firstOrError()
                .doOnSuccess {
                    Timber.d("Mqtt request to topic $requestTopic failed.")
                    // Throwing here turns a rejected response into an error. Because ambArray
                    // follows whichever source signals first, a rejection fails the whole request,
                    // and the response text appears in the exception message.
                    throw Exception("Mqtt request to topic $requestTopic failed. Response: $it")
                },
            // The request is sent only when this source is subscribed, after both response topics,
            // so every new subscription publishes it again.
            Single.never<String>().doOnSubscribe {
                // If neither response topic ever delivers a message, the returned Single never
                // ends, because this source never emits.
                cloudMessaging.saveCredentials(requestTopic, requestJson)
            }
        )
    }

    /**
     * Only the first Connected status matters. If the status stream errors or completes before one
     * appears, firstOrError fails the chain, so no certificate is ever requested.
     */
    private fun awaitConnected(): Single<AWSIotMqttClientStatus> =
        cloudMessaging.observeStatus().filter { it == AWSIotMqttClientStatus.Connected }.firstOrError()


    companion object
}
