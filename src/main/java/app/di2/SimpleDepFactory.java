/*
 * Supplies a CustomTagStore from CoreModule.provideSettingsCache, given a PreferenceStore from a
 * provider. get() delegates to proxyProvide, which throws NullPointerException when the module
 * returns null.
 */
package app.di2;

import app.cloud.CustomTagStore;
import app.device4.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SimpleDepFactory implements Factory<CustomTagStore> {
    private final CoreModule module;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public SimpleDepFactory(CoreModule coreModule, Provider<PreferenceStore> preferenceStoreProvider) {
        this.module = coreModule;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static SimpleDepFactory create(CoreModule coreModule, Provider<PreferenceStore> preferenceStoreProvider) {
        return new SimpleDepFactory(coreModule, preferenceStoreProvider);
    }

    public static CustomTagStore proxyProvide(CoreModule coreModule, PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideSettingsCache(preferenceStore));
    }

    @Override
    public CustomTagStore get() {
        // The same CustomTagStore type is one of the inputs MultiDepFactory passes on; each get()
        // here reads the preference store provider and calls the module again.
        return proxyProvide(module, preferenceStoreProvider.get());
    }
}
