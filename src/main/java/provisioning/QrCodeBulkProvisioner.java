/*
 * Provisions from a bulk QR code payload, completing with no value or an error.
 */
package provisioning;

import de.valtalor.core.services.cloud.model.ProvisioningQrCode;

import io.reactivex.rxjava3.core.Completable;

public interface QrCodeBulkProvisioner {

    Completable provisionFromQrCodes(ProvisioningQrCode.Bulk provisioningQrCodes);
}
