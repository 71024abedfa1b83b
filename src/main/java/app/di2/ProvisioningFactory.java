package app.di2;

import c4.ClaimRequest;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Produces a Factory of ClaimRequest, not a ClaimRequest itself. The ProvisioningData is read once
 * per get() and passed to createMqttManagerFactory.
 */
public final class ProvisioningFactory implements b_2<Factory<ClaimRequest>> {
    private final FeatureModule module;
    private final a_2<ProvisioningData> provisioningProvider;

    public ProvisioningFactory(FeatureModule featureModule, a_2<ProvisioningData> provisioningProvider) {
        this.module = featureModule;
        this.provisioningProvider = provisioningProvider;
    }

    public static ProvisioningFactory create(FeatureModule featureModule, a_2<ProvisioningData> provisioningProvider) {
        return new ProvisioningFactory(featureModule, provisioningProvider);
    }

    public static Factory<ClaimRequest> proxyProvide(FeatureModule featureModule, ProvisioningData provisioningData) {
        return d_2.c(featureModule.createMqttManagerFactory(provisioningData));
    }

    @Override
    public Factory<ClaimRequest> get() {
        return proxyProvide(module, provisioningProvider.get());
    }
}
