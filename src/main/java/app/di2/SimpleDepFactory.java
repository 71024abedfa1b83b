package app.di2;

import app.cloud.CustomTagStore;
import app.device4.PreferenceStore;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Backed by CoreModule rather than AppModule. The single PreferenceStore is taken from its
 * provider on every get(), so the provider's scoping decides whether calls share a store.
 */
public final class SimpleDepFactory implements b_2<CustomTagStore> {
    private final CoreModule module;
    private final a_2<PreferenceStore> preferenceStoreProvider;

    public SimpleDepFactory(CoreModule coreModule, a_2<PreferenceStore> preferenceStoreProvider) {
        this.module = coreModule;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static SimpleDepFactory create(CoreModule coreModule, a_2<PreferenceStore> preferenceStoreProvider) {
        return new SimpleDepFactory(coreModule, preferenceStoreProvider);
    }

    public static CustomTagStore proxyProvide(CoreModule coreModule, PreferenceStore preferenceStore) {
        return d_2.c(coreModule.provideSettingsCache(preferenceStore));
    }

    @Override
    public CustomTagStore get() {
        return proxyProvide(module, preferenceStoreProvider.get());
    }
}
