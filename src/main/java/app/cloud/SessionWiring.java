/*
 * Field-injection helpers for CloudProvisioner: each static method assigns one dependency to its
 * matching field, so those fields stay unset until the matching method has run on that
 * provisioner.
 */
package app.cloud;

import app.injection.AppComponent2;
import provisioning.ProvisioningDataSource;
import net.rallaro.ConfigFetcher;

/**
 * Sets the injected dependencies on the fields of a {@link CloudProvisioner}.
 */
public final class SessionWiring {
    public static void injectCloudProxyProvider(CloudProvisioner cloudProvisioner, ConfigFetcher cloudProxyProvider) {
        cloudProvisioner.cloudProxyProvider = cloudProxyProvider;
    }

    public static void injectProvisionedComponentFactory(CloudProvisioner cloudProvisioner, AppComponent2.Factory provisionedComponentFactory) {
        cloudProvisioner.provisionedComponentFactory = provisionedComponentFactory;
    }

    /**
     * The field named provisioningService receives a ProvisioningDataSource, not a
     * ProvisioningService.
     */
    public static void injectProvisioningService(CloudProvisioner cloudProvisioner, ProvisioningDataSource provisioningService) {
        cloudProvisioner.provisioningService = provisioningService;
    }
}
