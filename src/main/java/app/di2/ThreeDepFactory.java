package app.di2;

import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.license.LicenseSource;
import app.streams.ScannerStateHelper;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Produces a ScannerStateHelper from a device connection, a device id source and a license source,
 * reading all three on every get().
 */
public final class ThreeDepFactory implements b_2<ScannerStateHelper> {
    private final AppModule module;
    private final a_2<DeviceConnection> deviceConnectionProvider;
    private final a_2<DeviceIdSource> deviceIdSourceProvider;
    private final a_2<LicenseSource> licenseSourceProvider;

    public ThreeDepFactory(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<DeviceIdSource> deviceIdSourceProvider, a_2<LicenseSource> licenseSourceProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.deviceIdSourceProvider = deviceIdSourceProvider;
        this.licenseSourceProvider = licenseSourceProvider;
    }

    public static ThreeDepFactory create(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<DeviceIdSource> deviceIdSourceProvider, a_2<LicenseSource> licenseSourceProvider) {
        return new ThreeDepFactory(appModule, deviceConnectionProvider, deviceIdSourceProvider, licenseSourceProvider);
    }

    public static ScannerStateHelper proxyProvide(AppModule appModule, DeviceConnection deviceConnection, DeviceIdSource deviceIdSource, LicenseSource licenseSource) {
        return d_2.c(appModule.provideScannerStateHelper(deviceConnection, deviceIdSource, licenseSource));
    }

    @Override
    public ScannerStateHelper get() {
        // Reads run connection, then id source, then license source. An exception from any of them
        // stops the rest, and provideScannerStateHelper is never called.
        return proxyProvide(module, deviceConnectionProvider.get(), deviceIdSourceProvider.get(), licenseSourceProvider.get());
    }
}
