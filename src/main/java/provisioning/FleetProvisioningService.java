package provisioning;

import de.valtalor.core.services.cloud.model.FleetProvisioningResult;

import rf.v_2;

import scanner.Terminable;

public interface FleetProvisioningService extends Terminable {

    v_2<FleetProvisioningResult> fetchFleetProvisioning(String endPoint);
}
