/*
 * Assembles a PhotoReportUploader through ServiceModule.createDeviceManagementService, which takes
 * eleven dependencies, each held behind its own provider field. get() resolves all eleven and
 * hands them to the static proxyProvide, which forwards them in the same order and null-checks the
 * result. Adding or removing a dependency means changing the field list, the constructor, create,
 * proxyProvide and get together, keeping one order in all five.
 */
package app.di2;

import app.cloud.CustomTagStore;
import app.cloud.LogExportPublisher;
import app.cloud.PhotoReportUploader;
import app.device4.BatteryMonitor;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.device4.FlowProvider;
import app.device4.WifiNetworkSource;
import app.filedata.Codec;
import app.profiles.ProfileRepository;
import app.barcode.ScanEventSource;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MultiDepFactory implements Factory<PhotoReportUploader> {
    private final ServiceModule module;
    private final Provider<LogExportPublisher> logExportPublisherProvider;
    private final Provider<DeviceConnection> deviceConnectionProvider;
    /**
     * The BatteryMonitor type is also what ContextConfigFactory in this package produces.
     */
    private final Provider<BatteryMonitor> batteryMonitorProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<DeviceIdSource> deviceIdSourceProvider;
    private final Provider<FlowProvider> flowProviderProvider;
    private final Provider<WifiNetworkSource> wifiNetworkSourceProvider;
    /**
     * CustomTagStore is also what SimpleDepFactory produces from CoreModule.
     */
    private final Provider<CustomTagStore> customTagStoreProvider;
    private final Provider<ICloudJsonFormatter> formatterProvider;
    private final Provider<Codec> codecProvider;
    /**
     * The field order matches the parameter order of the constructor, create, proxyProvide and the
     * module method, which makes it easy to check that each value lands in its slot.
     */
    private final Provider<ScanEventSource> scanEventSourceProvider;

    /**
     * Stores the providers without calling or checking them, so construction never creates any
     * dependency; a null provider surfaces only as a NullPointerException inside get().
     */
    public MultiDepFactory(ServiceModule featureModule, Provider<LogExportPublisher> logExportPublisherProvider, Provider<DeviceConnection> deviceConnectionProvider, Provider<BatteryMonitor> batteryMonitorProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<DeviceIdSource> deviceIdSourceProvider, Provider<FlowProvider> flowProviderProvider, Provider<WifiNetworkSource> wifiNetworkSourceProvider, Provider<CustomTagStore> customTagStoreProvider, Provider<ICloudJsonFormatter> formatterProvider, Provider<Codec> codecProvider, Provider<ScanEventSource> scanEventSourceProvider) {
        this.module = featureModule;
        this.logExportPublisherProvider = logExportPublisherProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.batteryMonitorProvider = batteryMonitorProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.deviceIdSourceProvider = deviceIdSourceProvider;
        this.flowProviderProvider = flowProviderProvider;
        this.wifiNetworkSourceProvider = wifiNetworkSourceProvider;
        this.customTagStoreProvider = customTagStoreProvider;
        this.formatterProvider = formatterProvider;
        this.codecProvider = codecProvider;
        this.scanEventSourceProvider = scanEventSourceProvider;
    }

    public static MultiDepFactory create(ServiceModule featureModule, Provider<LogExportPublisher> logExportPublisherProvider, Provider<DeviceConnection> deviceConnectionProvider, Provider<BatteryMonitor> batteryMonitorProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<DeviceIdSource> deviceIdSourceProvider, Provider<FlowProvider> flowProviderProvider, Provider<WifiNetworkSource> wifiNetworkSourceProvider, Provider<CustomTagStore> customTagStoreProvider, Provider<ICloudJsonFormatter> formatterProvider, Provider<Codec> codecProvider, Provider<ScanEventSource> scanEventSourceProvider) {
        return new MultiDepFactory(featureModule, logExportPublisherProvider, deviceConnectionProvider, batteryMonitorProvider, profileRepositoryProvider, deviceIdSourceProvider, flowProviderProvider, wifiNetworkSourceProvider, customTagStoreProvider, formatterProvider, codecProvider, scanEventSourceProvider);
    }

    public static PhotoReportUploader proxyProvide(ServiceModule featureModule, LogExportPublisher logExportPublisher, DeviceConnection deviceConnection, BatteryMonitor batteryMonitor, ProfileRepository profileRepository, DeviceIdSource deviceIdSource, FlowProvider flowProvider, WifiNetworkSource wifiNetworkSource, CustomTagStore customTagStore, ICloudJsonFormatter iCloudJsonFormatter, Codec codec, ScanEventSource scanEventSource) {
        // Only the returned uploader is checked for null; null arguments pass through to
        // createDeviceManagementService untouched.
        return Preconditions.checkNotNullFromProvides(featureModule.createDeviceManagementService(logExportPublisher, deviceConnection, batteryMonitor, profileRepository, deviceIdSource, flowProvider, wifiNetworkSource, customTagStore, iCloudJsonFormatter, codec, scanEventSource));
    }

    @Override
    public PhotoReportUploader get() {
        // The eleven providers are called left to right, log export publisher first and scan event
        // source last. If one throws, those after it are not called and the module method does not
        // run. Each get() repeats all eleven lookups.
        return proxyProvide(module, logExportPublisherProvider.get(), deviceConnectionProvider.get(), batteryMonitorProvider.get(), profileRepositoryProvider.get(), deviceIdSourceProvider.get(), flowProviderProvider.get(), wifiNetworkSourceProvider.get(), customTagStoreProvider.get(), formatterProvider.get(), codecProvider.get(), scanEventSourceProvider.get());
    }
}
