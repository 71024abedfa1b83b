package provisioning;

import de.valtalor.core.services.cloud.model.ProvisioningQrCode;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import rf.b_2;
import rf.p_2;

import scanner.Terminable;

public interface ProvisioningDataSource extends Terminable {

    p_2<ProvisioningData> getProvisioningData();
    b_2 provisionBulkQrCode(ProvisioningQrCode.Bulk provisioningQrCode);
}
