/*
 * Supplies a ProfileCallback. get() resolves a Context and an IconHider from its providers, and
 * the static provide hands them to AppModule.provideLauncherConfigApplier. The result is returned
 * as Preconditions.checkNotNullFromProvides passes it back. Nothing is cached, so each get()
 * reaches the module again.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.IconHider;
import app.config.ProfileCallback;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ConfigurationParserFactory implements Factory<ProfileCallback> {
    private final AppModule module;
    private final Provider<Context> context;
    private final Provider<IconHider> options;

    public ConfigurationParserFactory(final AppModule module, final Provider<Context> context, final Provider<IconHider> options) {
        this.module = module;
        this.context = context;
        this.options = options;
    }

    public static ConfigurationParserFactory create(final AppModule module, final Provider<Context> context, final Provider<IconHider> options) {
        return new ConfigurationParserFactory(module, context, options);
    }

    public static ProfileCallback provide(final AppModule module, final Context context, final IconHider options) {
        return Preconditions.checkNotNullFromProvides(module.provideLauncherConfigApplier(context, options));
    }

    @Override
    public ProfileCallback get() {
        // The context is resolved before options, because Java evaluates arguments left to right.
        return provide(this.module, this.context.get(), this.options.get());
    }
}
