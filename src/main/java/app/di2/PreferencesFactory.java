/*
 * Supplies a UriFactory by calling provideUriProvider on the held AppModule. get() forwards to the
 * static provide, which returns what Preconditions.checkNotNullFromProvides hands back, and no
 * instance is kept between calls.
 */
package app.di2;

import app.bluetooth.UriFactory;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class PreferencesFactory implements Factory<UriFactory> {
    private final AppModule module;

    public PreferencesFactory(final AppModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(final AppModule module) {
        return new PreferencesFactory(module);
    }

    public static UriFactory provide(final AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUriProvider());
    }

    @Override
    public UriFactory get() {
        return provide(this.module);
    }
}
