/*
 * Builds a ScannerStateHelper through AppModule.provideScannerStateHelper from a DeviceConnection,
 * a DeviceIdSource and a LicenseSource, each held behind a provider. The constructor and create
 * only store them. get() resolves all three and hands them to proxyProvide, which returns the
 * module's result after a null check.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.license.LicenseSource;
import app.streams.ScannerStateHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreeDepFactory implements Factory<ScannerStateHelper> {
    private final AppModule module;
    private final Provider<DeviceConnection> deviceConnectionProvider;
    private final Provider<DeviceIdSource> deviceIdSourceProvider;
    /**
     * LicenseSource is the one input here that no other factory in this package takes; the
     * connection and id source also feed MultiDepFactory.
     */
    private final Provider<LicenseSource> licenseSourceProvider;

    public ThreeDepFactory(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<DeviceIdSource> deviceIdSourceProvider, Provider<LicenseSource> licenseSourceProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.deviceIdSourceProvider = deviceIdSourceProvider;
        this.licenseSourceProvider = licenseSourceProvider;
    }

    public static ThreeDepFactory create(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<DeviceIdSource> deviceIdSourceProvider, Provider<LicenseSource> licenseSourceProvider) {
        return new ThreeDepFactory(appModule, deviceConnectionProvider, deviceIdSourceProvider, licenseSourceProvider);
    }

    public static ScannerStateHelper proxyProvide(AppModule appModule, DeviceConnection deviceConnection, DeviceIdSource deviceIdSource, LicenseSource licenseSource) {
        return Preconditions.checkNotNullFromProvides(appModule.provideScannerStateHelper(deviceConnection, deviceIdSource, licenseSource));
    }

    @Override
    public ScannerStateHelper get() {
        // Each get() asks all three providers again, in field order, and reruns the module method.
        return proxyProvide(module, deviceConnectionProvider.get(), deviceIdSourceProvider.get(), licenseSourceProvider.get());
    }
}
