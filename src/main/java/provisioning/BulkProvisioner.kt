/*
 * Builds a ProvisioningResult from the gateway, certificate, MQTT and customer fields of a
 * provisioning file and saves it through the repository, returning the save as an RxJava 3
 * Completable. The repository's RxJava 2 completable is bridged to v3. A failure is logged as a
 * warning and still reaches the subscriber, because doOnError does not swallow it.
 */
package provisioning

import de.valtalor.core.model.provisioning.ProvisioningFileData
import de.valtalor.core.services.cloud.model.ProvisioningResult
import de.valtalor.core.services.cloud.model.gatewayinfo.GatewayInfo
import io.reactivex.rxjava3.core.Completable

class BulkProvisioner(private val secureProvisioningStorage: ProvisioningRepository) : ProvisioningFileUploader {

    /**
     * The fields are copied straight across without checks, and the first constructor argument is
     * always null for bulk results.
     */
    private fun parseBulkProvisioningFile(data: ProvisioningFileData) = ProvisioningResult(
        null,
        data.provisioningAttributes.gateway.gatewayName,
        GatewayInfo(data.provisioningAttributes.gateway.attributes.name),
        data.certificateData,
        data.provisioningAttributes.mqttTopicPrefix,
        data.provisioningAttributes.mqttEndpoint,
        data.provisioningAttributes.customerId
    )

    override fun provisionFromFile(provisioningFileData: ProvisioningFileData): Completable {
        val provisioningResult = parseBulkProvisioningFile(provisioningFileData)
        return hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Completable(secureProvisioningStorage.storeProvisioningResult(provisioningResult)).doOnError {
            timber.log.Timber.w("An error occurred during bulk provisioning. Error = ${it.message}")
        }
    }
}
