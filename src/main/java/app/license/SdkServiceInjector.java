/*
 * Static helpers that each write one dependency straight into a field of an SdkService.
 */
package app.license;

import de.valtalor.core.sdk.SdkService;

import app.device4.LogDataSource;

public final class SdkServiceInjector {
    public static void injectLicenseSource(SdkService instance, LicenseSource cachedRepository) {
        instance.licenseService = cachedRepository;
    }

    public static void injectScheduler(SdkService instance, LogDataSource connector) {
        instance.serviceConnector = connector;
    }
}
