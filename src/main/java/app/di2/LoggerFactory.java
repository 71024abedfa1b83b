/*
 * Supplies a TagValidator by calling provideUrlPatternsMatcher on the held ProvisioningModule.
 * get() and the static provide share that one path and return what
 * Preconditions.checkNotNullFromProvides hands back, with no caching.
 */
package app.di2;

import app.cloud.TagValidator;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class LoggerFactory implements Factory<TagValidator> {
    private final ProvisioningModule module;

    public LoggerFactory(final ProvisioningModule module) {
        this.module = module;
    }

    public static LoggerFactory create(final ProvisioningModule module) {
        return new LoggerFactory(module);
    }

    public static TagValidator provide(final ProvisioningModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUrlPatternsMatcher());
    }

    @Override
    public TagValidator get() {
        return provide(this.module);
    }
}
