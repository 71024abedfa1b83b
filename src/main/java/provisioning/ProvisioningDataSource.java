/*
 * Reads provisioning data as a stream and accepts bulk QR code payloads for provisioning.
 */
package provisioning;

import de.valtalor.core.services.cloud.model.ProvisioningQrCode;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import scanner.Terminable;

public interface ProvisioningDataSource extends Terminable {

    /**
     * An Observable, so it may emit more than one ProvisioningData over time.
     */
    Observable<ProvisioningData> getProvisioningData();
    Completable provisionBulkQrCode(ProvisioningQrCode.Bulk provisioningQrCode);
}
