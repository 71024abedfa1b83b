/*
 * Component that injects a FleetProvisioningComponent, built by its Factory from claim data and a
 * proxy configuration.
 */
package app.injection;

import de.valtalor.core.services.cloud.model.ClaimData;

import app.proxy.ProxyConfig;
import provisioning.FleetProvisioningComponent;

public interface ClaimComponent{
    void inject(FleetProvisioningComponent interactor);

    interface Factory{
        ClaimComponent create(ClaimData claimData, ProxyConfig proxyConfig);
    }
}
