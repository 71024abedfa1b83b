/*
 * Builds ClaimData from a provisioning file. The base64 certificate is decoded and stored under a
 * temporary name, loaded back as a key store, and the temporary file is then deleted. The device
 * id, the loaded key store and the file's attributes are then combined into one ClaimData. All
 * steps form one Single, so nothing runs until it is subscribed.
 */
package provisioning

import android.content.Context
import de.valtalor.core.model.provisioning.ProvisioningFileData
import de.valtalor.core.services.cloud.model.ClaimData
import app.filedata.Codec
import io.reactivex.rxjava3.core.Single
import app.device4.DeviceIdSource

class ClaimDataParser(
    private val context: Context,
    private val keyStoreHandler: KeyStoreManager,
    private val base64: Codec,
    private val installationIdProvider: DeviceIdSource
): ClaimDataFetcher {
    companion object {
        /**
         * Store, load and delete all use this one name, so they act on the same file.
         */
        private const val TEMP_PK12 = "temp_keystore.p12"
    }

    /**
     * andThen starts loadKeyStore only after storeCertificate completes, and the bridge turns that
     * result into an RxJava 3 Single.
     */
    override fun claimFromFile(provisioningFileData: ProvisioningFileData): Single<ClaimData> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(keyStoreHandler.storeCertificate(
            TEMP_PK12,
            base64.decode(provisioningFileData.certificateData)
        ).andThen(
            keyStoreHandler.loadKeyStore(TEMP_PK12)
        ))
            .doOnEvent { _, _ ->
                // The temporary file is deleted once the key store has loaded or failed, before
                // the device id is requested.
                context.deleteFile(TEMP_PK12)
            }
            .flatMap {
                // it is the loaded key store, passed through unchanged, and a null customerId
                // becomes "unknown".
                installationIdProvider.getDeviceId()
                    .map { id ->
                        ClaimData(
                            id,
                            provisioningFileData.provisioningAttributes.mqttEndpoint,
                            provisioningFileData.provisioningAttributes.mqttTopicPrefix,
                            provisioningFileData.provisioningAttributes.customerId ?: "unknown",
                            provisioningFileData.provisioningAttributes.provisioningTemplate,
                            it,
                            provisioningFileData.provisioningAttributes.parentId
                        )
                    }
            }
}
