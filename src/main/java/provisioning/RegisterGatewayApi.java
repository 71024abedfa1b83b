/*
 * Retrofit interface that POSTs a RegisterGatewayRequest body and maps the response to a
 * ProvisioningResult.
 */
package provisioning;

import retrofit2.http.Path;

import de.valtalor.core.services.cloud.model.ProvisioningResult;
import de.valtalor.core.services.cloud.model.RegisterGatewayRequest;

import retrofit2.Call;

public interface RegisterGatewayApi {

    /**
     * With encoded = true, endPoint goes into the URL without escaping, so any slashes in it stay
     * path separators.
     */
    @retrofit2.http.POST("{endPoint}")
    Call<ProvisioningResult> registerGateway(
            @Path(value = "endPoint", encoded = true) String endPoint,
            @retrofit2.http.Body RegisterGatewayRequest data
    );
}
