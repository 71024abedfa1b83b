/*
 * Registers a gateway using the data from a bulk QR code, then stores the credentials it receives.
 * provisionFromQrCodes wraps the blocking registration in Single.fromCallable, so the network call
 * runs on whatever scheduler subscribes. registerDevice calls fetchProvisioningResult, which turns
 * each failure into a ProvisioningResult instead of throwing. The Completable then inspects that
 * result: an error, or a missing thing name, pkcs12 or gateway, ends in an error signal. Otherwise
 * the QR code's customer id is copied onto the result and handed to the storage repository, whose
 * RxJava 2 Completable is bridged to RxJava 3.
 */
package provisioning

import de.valtalor.core.services.cloud.model.ProvisioningQrCode.Bulk
import de.valtalor.core.services.cloud.model.ProvisioningResult
import de.valtalor.core.services.cloud.model.RegisterGatewayRequest
import timber.log.Timber
import java.net.SocketTimeoutException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class BulkProvisioningRepository(
    private val secureProvisioningStorage: ProvisioningRepository,
    private val retrofitProvider: RegisterGatewayApiFactory
) : QrCodeBulkProvisioner {

    override fun provisionFromQrCodes(bulkProvisioningQr: Bulk): Completable =
        Single
            .fromCallable {
                registerDevice(bulkProvisioningQr)
            }
            .flatMapCompletable { provisioningResult ->
                when {
                    // Errors are checked first, so an error result never reaches the completeness
                    // checks below.
                    provisioningResult.error != null -> {
                        Timber.d("Error registering to PG Insight: ${provisioningResult.error}")
                        Timber.e("Error registering to PG Insight")
                        Completable.error(Exception("Error registering to PG Insight"))
                    }

                    // A result without an error can still be incomplete; any one of these three
                    // missing fails the chain and nothing is stored.
                    provisioningResult.thingName.isNullOrEmpty()
                            || provisioningResult.pkcs12.isNullOrEmpty()
                            || provisioningResult.gateway == null -> {
                        Timber.d("Registering to PG Insight was invalid: $provisioningResult")
                        Timber.e("Registering to PG Insight was invalid")
                        Completable.error(Exception("Registering to PG Insight was invalid"))
                    }

                    else -> {
                        // The customer id from the QR code overwrites whatever the response
                        // carried, before the result is persisted.
                        provisioningResult.customerId = bulkProvisioningQr.customerId
                        Timber.i(
                            "Registering to PG Insight was successful. " +
                                    "Registered as: ${provisioningResult.gateway?.gatewayName}, " +
                                    "using id: ${provisioningResult.thingName}"
                        )
                        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Completable(secureProvisioningStorage.storeProvisioningResult(provisioningResult))
                    }
                }
            }

    private fun registerDevice(bulkProvisioningQr: Bulk): ProvisioningResult {
        Timber.i("Started registering device")

        val provisioningResult = fetchProvisioningResult(bulkProvisioningQr)

        // The default endpoint is also set on error results, which the caller rejects anyway.
        if (provisioningResult.mqttEndpoint == null) {
            provisioningResult.mqttEndpoint = "iot-endpoint.example"
        }
        return provisioningResult
    }

    private fun fetchProvisioningResult(bulk: Bulk): ProvisioningResult {
        val registerGatewayApi = retrofitProvider.createGatewayApi(bulk.baseUrl)

        // The two parts are joined with no separator, so any slash between them must already be
        // part of one of the values.
        val endpoint = "${bulk.stagingEnvironment}${bulk.registrationPath}"
        Timber.i("Trying to get ProvisioningResult from endpoint: ${bulk.baseUrl}/$endpoint")

        try {

            // execute() blocks the calling thread, which is why the caller runs this inside
            // fromCallable.
            val response =
                registerGatewayApi.registerGateway(
                    endpoint,
                    RegisterGatewayRequest(bulk.token, bulk.customerId, bulk.gatewayId)
                )
                    .execute()

            // A null body gives an error result; the return inside run exits
            // fetchProvisioningResult directly.
            return response.body()
                ?: run {
                    Timber.e(
                        "Invalid response from getting ProvisioningResult: %s: %s",
                        response.code(),
                        response.errorBody()?.string()
                    )
                    return ProvisioningResult(error = "Invalid response")
                }
        } catch (e: Exception) {
            // Timeouts additionally get a warning under a separate tag.
            if (e is SocketTimeoutException) {
                Timber.tag("SentryEvent").w(e)
            }
            Timber.e("Internal error while getting ProvisioningResult: ${e.message}")
            Timber.e(e, "Internal error while getting ProvisioningResult: ${e.message}")
            // Every exception becomes a returned result, so network problems never make
            // fromCallable itself fail.
            return ProvisioningResult("Internal Error: ${e.message}")
        }
    }
}
