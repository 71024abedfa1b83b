package provisioning

import de.valtalor.core.services.cloud.model.ProvisioningQrCode.Bulk
import de.valtalor.core.services.cloud.model.ProvisioningResult
import de.valtalor.core.services.cloud.model.RegisterGatewayRequest
import gn.a_2
import java.net.SocketTimeoutException
import rf.Completable
import rf.Single

/**
 * Registers the gateway with the server named in a bulk QR code and stores the result only when it
 * is complete.
 */
class BulkProvisioningRepository(
    private val secureProvisioningStorage: ProvisioningRepository,
    private val retrofitProvider: RegisterGatewayApiFactory
) : QrCodeBulkProvisioner {

    /**
     * Nothing runs until subscription. Request failures come back as a result rather than a thrown
     * exception, so the checks below decide the outcome.
     */
    override fun provisionFromQrCodes(bulkProvisioningQr: Bulk): Completable =
        Single
            .fromCallable {
                registerDevice(bulkProvisioningQr)
            }
            .flatMapCompletable { provisioningResult ->
                when {
                    // Checked first so an error result is never reported as merely incomplete.
                    provisioningResult.error != null -> {
                        a_2.a.e("Error registering to PG Insight: ${provisioningResult.error}")
                        a_2.a.h("Error registering to PG Insight")
                        Completable.error(Exception("Error registering to PG Insight"))
                    }

                    // All three are required before storing; empty strings count as missing.
                    provisioningResult.thingName.isNullOrEmpty()
                            || provisioningResult.pkcs12.isNullOrEmpty()
                            || provisioningResult.gateway == null -> {
                        a_2.a.e("Registering to PG Insight was invalid: $provisioningResult")
                        a_2.a.h("Registering to PG Insight was invalid")
                        Completable.error(Exception("Registering to PG Insight was invalid"))
                    }

                    else -> {
                        // The customer id from the QR code overwrites whatever the response
                        // carried.
                        provisioningResult.customerId = bulkProvisioningQr.customerId
                        a_2.a.o(
                            "Registering to PG Insight was successful. " +
                                    "Registered as: ${provisioningResult.gateway?.gatewayName}, " +
                                    "using id: ${provisioningResult.thingName}"
                        )
                        // A storage failure propagates to the subscriber.
                        secureProvisioningStorage.storeProvisioningResult(provisioningResult)
                    }
                }
            }

    private fun registerDevice(bulkProvisioningQr: Bulk): ProvisioningResult {
        a_2.a.o("Started registering device")

        val provisioningResult = fetchProvisioningResult(bulkProvisioningQr)

        // Runs before the validity checks, so error results also get the default endpoint.
        if (provisioningResult.mqttEndpoint == null) {
            provisioningResult.mqttEndpoint = "iot-endpoint.example"
        }
        return provisioningResult
    }

    private fun fetchProvisioningResult(bulk: Bulk): ProvisioningResult {
        // Built per call because each QR code carries its own base URL.
        val registerGatewayApi = retrofitProvider.createGatewayApi(bulk.baseUrl)

        // Joined with no separator: "stage/" + "register" gives "stage/register", so any slash
        // must come from the values.
        val endpoint = "${bulk.stagingEnvironment}${bulk.registrationPath}"
        a_2.a.o("Trying to get ProvisioningResult from endpoint: ${bulk.baseUrl}/$endpoint")

        try {

            val response =
                registerGatewayApi.registerGateway(
                    endpoint,
                    RegisterGatewayRequest(bulk.token, bulk.customerId, bulk.gatewayId)
                )
                    .k()

            // A null here becomes an error result instead of an exception.
            return response.a()
                ?: run {
                    a_2.a.h(
                        "Invalid response from getting ProvisioningResult: %s: %s",
                        response.b(),
                        response.d()?.k()
                    )
                    return ProvisioningResult(error = "Invalid response")
                }
        } catch (e: Exception) {
            // Only timeouts take this extra path; every exception still ends in a returned result.
            if (e is SocketTimeoutException) {
                a_2.a.w("SentryEvent").i(e)
            }
            a_2.a.h("Internal error while getting ProvisioningResult: ${e.message}")
            a_2.a.g(e, "Internal error while getting ProvisioningResult: ${e.message}")
            return ProvisioningResult("Internal Error: ${e.message}")
        }
    }
}
