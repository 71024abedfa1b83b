/*
 * Supplies a ProfileSource by resolving a ProfileListener, a ProfileCallback, a ProfileRepository
 * and a FlowProvider. These are passed, with the held AppModule, to
 * provideLocalConfigurationApplier. get() and the static provide differ only in that get()
 * resolves the providers first, while provide takes ready values. The module's result is returned
 * as Preconditions.checkNotNullFromProvides gives it back.
 */
package app.di2;

import app.config.ProfileCallback;
import app.config.ProfileListener;
import app.config.ProfileSource;
import app.device4.FlowProvider;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ConfigurationMergerFactory implements Factory<ProfileSource> {
    private final AppModule module;
    private final Provider<ProfileListener> source;
    private final Provider<ProfileCallback> loader;
    /**
     * Holds the ProfileRepository provider, whose value goes third to the module method.
     */
    private final Provider<ProfileRepository> signer;
    private final Provider<FlowProvider> settings;

    public ConfigurationMergerFactory(final AppModule module, final Provider<ProfileListener> source, final Provider<ProfileCallback> loader, final Provider<ProfileRepository> signer, final Provider<FlowProvider> settings) {
        this.module = module;
        this.source = source;
        this.loader = loader;
        this.signer = signer;
        this.settings = settings;
    }

    public static ConfigurationMergerFactory create(final AppModule module, final Provider<ProfileListener> source, final Provider<ProfileCallback> loader, final Provider<ProfileRepository> signer, final Provider<FlowProvider> settings) {
        return new ConfigurationMergerFactory(module, source, loader, signer, settings);
    }

    public static ProfileSource provide(final AppModule module, final ProfileListener source, final ProfileCallback loader, final ProfileRepository signer, final FlowProvider settings) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalConfigurationApplier(source, loader, signer, settings));
    }

    @Override
    public ProfileSource get() {
        // Providers are called left to right: source, loader, signer, settings.
        return provide(this.module, this.source.get(), this.loader.get(), this.signer.get(), this.settings.get());
    }
}
