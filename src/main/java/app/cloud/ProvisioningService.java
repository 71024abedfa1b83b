package app.cloud;

import de.valtalor.core.services.cloud.model.CloudConnectionState;
import de.valtalor.core.services.cloud.model.ProvisioningQrCode;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import scanner.Terminable;

import rf.b_2;
import rf.p_2;

public interface ProvisioningService extends Terminable {
    AppServices getSettings();

    p_2<ConfigProvider> observeConfigurations();

    p_2<CloudConnectionState> observeConnection();

    b_2 provisionBulk(ProvisioningQrCode.Bulk qrCode);

    p_2<ProvisioningData> observeProvisioningData();
}
