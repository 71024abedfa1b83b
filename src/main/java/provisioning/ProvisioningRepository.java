/*
 * Stores provisioning and fleet provisioning results, and reads back the serial number, hostname,
 * registration token and provisioning data.
 */
package provisioning;

import de.valtalor.core.services.cloud.model.FleetProvisioningResult;
import de.valtalor.core.services.cloud.model.ProvisioningResult;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import scanner.Terminable;

public interface ProvisioningRepository extends Terminable {

    Completable storeProvisioningResult(ProvisioningResult provisioningResult);
    Completable storeFleetProvisioningResult(FleetProvisioningResult provisioningResult);
    /**
     * Each fetch emits exactly one string or an error, while getProvisioningData is an Observable.
     */
    Single<String> fetchSerialNumber();
    Single<String> fetchHostname();
    Observable<ProvisioningData> getProvisioningData();
    Single<String> fetchRegistrationToken();
}
