package provisioning;

import de.valtalor.core.services.cloud.model.FleetProvisioningResult;

import io.reactivex.rxjava3.core.Single;

import scanner.Terminable;

public interface FleetProvisioningService extends Terminable {

    /**
     * Emits one FleetProvisioningResult for the given endpoint string, or an error.
     */
    Single<FleetProvisioningResult> fetchFleetProvisioning(String endPoint);
}
