/*
 * Provisions from a bulk QR code as a Completable that ends once, either done or failed, and
 * streams configuration providers, cloud connection state and provisioning data; getSettings
 * returns the app services directly.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CloudConnectionState;
import de.valtalor.core.services.cloud.model.ProvisioningQrCode;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public interface ProvisioningService extends Terminable {
    AppServices getSettings();

    Observable<ConfigProvider> observeConfigurations();

    Observable<CloudConnectionState> observeConnection();

    Completable provisionBulk(ProvisioningQrCode.Bulk qrCode);

    Observable<ProvisioningData> observeProvisioningData();
}
