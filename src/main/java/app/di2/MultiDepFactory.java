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
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * The widest factory here: eleven providers feed FeatureModule.createDeviceManagementService.
 * Nothing is memoized, so every get() pays for all eleven reads.
 */
public final class MultiDepFactory implements b_2<PhotoReportUploader> {
    private final FeatureModule module;
    private final a_2<LogExportPublisher> logExportPublisherProvider;
    private final a_2<DeviceConnection> deviceConnectionProvider;
    private final a_2<BatteryMonitor> batteryMonitorProvider;
    private final a_2<ProfileRepository> profileRepositoryProvider;
    private final a_2<DeviceIdSource> deviceIdSourceProvider;
    private final a_2<FlowProvider> flowProviderProvider;
    private final a_2<WifiNetworkSource> wifiNetworkSourceProvider;
    private final a_2<CustomTagStore> customTagStoreProvider;
    private final a_2<ICloudJsonFormatter> formatterProvider;
    private final a_2<Codec> codecProvider;
    private final a_2<ScanEventSource> scanEventSourceProvider;

    /**
     * Each provider is stored once in a final field and never reassigned.
     */
    public MultiDepFactory(FeatureModule featureModule, a_2<LogExportPublisher> logExportPublisherProvider, a_2<DeviceConnection> deviceConnectionProvider, a_2<BatteryMonitor> batteryMonitorProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<DeviceIdSource> deviceIdSourceProvider, a_2<FlowProvider> flowProviderProvider, a_2<WifiNetworkSource> wifiNetworkSourceProvider, a_2<CustomTagStore> customTagStoreProvider, a_2<ICloudJsonFormatter> formatterProvider, a_2<Codec> codecProvider, a_2<ScanEventSource> scanEventSourceProvider) {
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

    public static MultiDepFactory create(FeatureModule featureModule, a_2<LogExportPublisher> logExportPublisherProvider, a_2<DeviceConnection> deviceConnectionProvider, a_2<BatteryMonitor> batteryMonitorProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<DeviceIdSource> deviceIdSourceProvider, a_2<FlowProvider> flowProviderProvider, a_2<WifiNetworkSource> wifiNetworkSourceProvider, a_2<CustomTagStore> customTagStoreProvider, a_2<ICloudJsonFormatter> formatterProvider, a_2<Codec> codecProvider, a_2<ScanEventSource> scanEventSourceProvider) {
        return new MultiDepFactory(featureModule, logExportPublisherProvider, deviceConnectionProvider, batteryMonitorProvider, profileRepositoryProvider, deviceIdSourceProvider, flowProviderProvider, wifiNetworkSourceProvider, customTagStoreProvider, formatterProvider, codecProvider, scanEventSourceProvider);
    }

    /**
     * The eleven parameter types are all distinct. A reorder that crosses types therefore breaks
     * compilation instead of handing the module the wrong object.
     */
    public static PhotoReportUploader proxyProvide(FeatureModule featureModule, LogExportPublisher logExportPublisher, DeviceConnection deviceConnection, BatteryMonitor batteryMonitor, ProfileRepository profileRepository, DeviceIdSource deviceIdSource, FlowProvider flowProvider, WifiNetworkSource wifiNetworkSource, CustomTagStore customTagStore, ICloudJsonFormatter iCloudJsonFormatter, Codec codec, ScanEventSource scanEventSource) {
        return d_2.c(featureModule.createDeviceManagementService(logExportPublisher, deviceConnection, batteryMonitor, profileRepository, deviceIdSource, flowProvider, wifiNetworkSource, customTagStore, iCloudJsonFormatter, codec, scanEventSource));
    }

    @Override
    public PhotoReportUploader get() {
        // Java evaluates these reads left to right, from the log export publisher to the scan
        // event source. If any provider throws, the ones after it are never read and no
        // PhotoReportUploader is built.
        return proxyProvide(module, logExportPublisherProvider.get(), deviceConnectionProvider.get(), batteryMonitorProvider.get(), profileRepositoryProvider.get(), deviceIdSourceProvider.get(), flowProviderProvider.get(), wifiNetworkSourceProvider.get(), customTagStoreProvider.get(), formatterProvider.get(), codecProvider.get(), scanEventSourceProvider.get());
    }
}
