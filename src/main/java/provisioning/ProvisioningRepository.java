package provisioning;

import de.valtalor.core.services.cloud.model.FleetProvisioningResult;
import de.valtalor.core.services.cloud.model.ProvisioningResult;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import rf.b_2;
import rf.p_2;
import rf.v_2;

import scanner.Terminable;

public interface ProvisioningRepository extends Terminable {

    b_2 storeProvisioningResult(ProvisioningResult provisioningResult);
    b_2 storeFleetProvisioningResult(FleetProvisioningResult provisioningResult);
    v_2<String> fetchSerialNumber();
    v_2<String> fetchHostname();
    p_2<ProvisioningData> getProvisioningData();
    v_2<String> fetchRegistrationToken();
}
