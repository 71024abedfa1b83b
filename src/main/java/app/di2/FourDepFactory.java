package app.di2;

import app.cloud.ConfigProvider;
import app.cloud.CloudService;
import app.device4.PreferenceStore;
import app.filedata.Decoder;
import app.cloud.DeviceSettingsParser2;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Produces a ConfigProvider through FeatureModule from four inputs: preferences, a cloud service,
 * a decoder and a settings parser.
 */
public final class FourDepFactory implements b_2<ConfigProvider> {
    private final FeatureModule module;
    private final a_2<PreferenceStore> preferenceStoreProvider;
    private final a_2<CloudService> cloudServiceProvider;
    private final a_2<Decoder> decoderProvider;
    private final a_2<DeviceSettingsParser2> settingsParserProvider;

    public FourDepFactory(FeatureModule featureModule, a_2<PreferenceStore> preferenceStoreProvider, a_2<CloudService> cloudServiceProvider, a_2<Decoder> decoderProvider, a_2<DeviceSettingsParser2> settingsParserProvider) {
        this.module = featureModule;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.cloudServiceProvider = cloudServiceProvider;
        this.decoderProvider = decoderProvider;
        this.settingsParserProvider = settingsParserProvider;
    }

    public static FourDepFactory create(FeatureModule featureModule, a_2<PreferenceStore> preferenceStoreProvider, a_2<CloudService> cloudServiceProvider, a_2<Decoder> decoderProvider, a_2<DeviceSettingsParser2> settingsParserProvider) {
        return new FourDepFactory(featureModule, preferenceStoreProvider, cloudServiceProvider, decoderProvider, settingsParserProvider);
    }

    /**
     * The four parameter types differ, so reordering them breaks compilation rather than passing
     * the wrong object to createRemoteDeviceSettingsManager.
     */
    public static ConfigProvider proxyProvide(FeatureModule featureModule, PreferenceStore preferenceStore, CloudService cloudService, Decoder decoder, DeviceSettingsParser2 deviceSettingsParser2) {
        return d_2.c(featureModule.createRemoteDeviceSettingsManager(preferenceStore, cloudService, decoder, deviceSettingsParser2));
    }

    @Override
    public ConfigProvider get() {
        // Reads run left to right on every call. If the cloud service provider throws, the decoder
        // and parser providers are never read.
        return proxyProvide(module, preferenceStoreProvider.get(), cloudServiceProvider.get(), decoderProvider.get(), settingsParserProvider.get());
    }
}
