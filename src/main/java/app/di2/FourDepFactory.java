/*
 * Produces a ConfigProvider through ServiceModule.createRemoteDeviceSettingsManager from four
 * inputs: a PreferenceStore, a CloudService, a Decoder and a DeviceSettingsParser2. The
 * constructor and create only store the module and the providers. get() resolves the four and
 * passes them to the static proxyProvide in the order the module method takes them, and the result
 * is null-checked before it is returned.
 */
package app.di2;

import app.cloud.ConfigProvider;
import app.cloud.CloudService;
import app.device4.PreferenceStore;
import app.filedata.Decoder;
import app.cloud.DeviceSettingsParser2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FourDepFactory implements Factory<ConfigProvider> {
    private final ServiceModule module;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<CloudService> cloudServiceProvider;
    private final Provider<Decoder> decoderProvider;
    private final Provider<DeviceSettingsParser2> settingsParserProvider;

    public FourDepFactory(ServiceModule featureModule, Provider<PreferenceStore> preferenceStoreProvider, Provider<CloudService> cloudServiceProvider, Provider<Decoder> decoderProvider, Provider<DeviceSettingsParser2> settingsParserProvider) {
        this.module = featureModule;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.cloudServiceProvider = cloudServiceProvider;
        this.decoderProvider = decoderProvider;
        this.settingsParserProvider = settingsParserProvider;
    }

    public static FourDepFactory create(ServiceModule featureModule, Provider<PreferenceStore> preferenceStoreProvider, Provider<CloudService> cloudServiceProvider, Provider<Decoder> decoderProvider, Provider<DeviceSettingsParser2> settingsParserProvider) {
        return new FourDepFactory(featureModule, preferenceStoreProvider, cloudServiceProvider, decoderProvider, settingsParserProvider);
    }

    public static ConfigProvider proxyProvide(ServiceModule featureModule, PreferenceStore preferenceStore, CloudService cloudService, Decoder decoder, DeviceSettingsParser2 deviceSettingsParser2) {
        // Nothing here checks the four inputs for null; a null from a provider reaches
        // createRemoteDeviceSettingsManager unchanged.
        return Preconditions.checkNotNullFromProvides(featureModule.createRemoteDeviceSettingsManager(preferenceStore, cloudService, decoder, deviceSettingsParser2));
    }

    @Override
    public ConfigProvider get() {
        // Providers are queried once per get(), preference store first and settings parser last,
        // so a provider that throws stops the call before the module method runs.
        return proxyProvide(module, preferenceStoreProvider.get(), cloudServiceProvider.get(), decoderProvider.get(), settingsParserProvider.get());
    }
}
