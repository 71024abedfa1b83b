/*
 * Hands ServiceModule.createMqttManagerFactory a ProvisioningData from a provider and returns the
 * module's factory object after a null check in proxyProvide.
 */
package app.di2;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a Factory of AWSIotMqttManager, not an AWSIotMqttManager itself. The ProvisioningData is read once
 * per get() and passed to createMqttManagerFactory.
 */
public final class ProvisioningFactory implements dagger.internal.Factory<Factory<AWSIotMqttManager>> {
    private final ServiceModule module;
    private final Provider<ProvisioningData> provisioningProvider;

    public ProvisioningFactory(ServiceModule featureModule, Provider<ProvisioningData> provisioningProvider) {
        this.module = featureModule;
        this.provisioningProvider = provisioningProvider;
    }

    public static ProvisioningFactory create(ServiceModule featureModule, Provider<ProvisioningData> provisioningProvider) {
        return new ProvisioningFactory(featureModule, provisioningProvider);
    }

    /**
     * The unqualified Factory in these signatures is not dagger.internal.Factory, which is not
     * imported here, so it resolves to a type named Factory in app.di2; only the implements clause
     * names the Dagger interface in full.
     */
    public static Factory<AWSIotMqttManager> proxyProvide(ServiceModule featureModule, ProvisioningData provisioningData) {
        return Preconditions.checkNotNullFromProvides(featureModule.createMqttManagerFactory(provisioningData));
    }

    @Override
    public Factory<AWSIotMqttManager> get() {
        return proxyProvide(module, provisioningProvider.get());
    }
}
