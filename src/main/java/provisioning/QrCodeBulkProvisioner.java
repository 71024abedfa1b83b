package provisioning;

import de.valtalor.core.services.cloud.model.ProvisioningQrCode;

import rf.b_2;

public interface QrCodeBulkProvisioner {

    b_2 provisionFromQrCodes(ProvisioningQrCode.Bulk provisioningQrCodes);
}
