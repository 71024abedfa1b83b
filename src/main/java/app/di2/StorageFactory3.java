/*
 * Supplies a ValueStore from AppModule.provideCloudProxySettingsPersistence, over a
 * PreferenceStore resolved on each get(). The static provide makes that one module call and
 * returns what Preconditions.checkNotNullFromProvides hands back. PreferenceStore is also an input
 * to RepositoryFactory2.
 */
package app.di2;

import app.device4.PreferenceStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;
import net.rallaro.ValueStore;

public final class StorageFactory3 implements Factory<ValueStore> {
    private final AppModule module;
    private final Provider<PreferenceStore> store;

    public StorageFactory3(final AppModule module, final Provider<PreferenceStore> store) {
        this.module = module;
        this.store = store;
    }

    public static StorageFactory3 create(final AppModule module, final Provider<PreferenceStore> store) {
        return new StorageFactory3(module, store);
    }

    public static ValueStore provide(final AppModule module, final PreferenceStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideCloudProxySettingsPersistence(store));
    }

    @Override
    public ValueStore get() {
        return provide(this.module, this.store.get());
    }
}
