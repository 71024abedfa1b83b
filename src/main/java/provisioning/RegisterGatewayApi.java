package provisioning;

import bn.s_2;

import de.valtalor.core.services.cloud.model.ProvisioningResult;
import de.valtalor.core.services.cloud.model.RegisterGatewayRequest;

import zm.a_2;

public interface RegisterGatewayApi {

    @bn.o_2("{endPoint}")
    a_2<ProvisioningResult> registerGateway(
            @s_2(value = "endPoint", encoded = true) String endPoint,
            @bn.a_2 RegisterGatewayRequest data
    );
}
