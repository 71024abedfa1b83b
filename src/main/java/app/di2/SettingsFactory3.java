/*
 * Supplies a ForegroundProvider by resolving a Context and passing it to
 * AppModule.provideUsageStatsHelper through the static provide. The result comes back through
 * Preconditions.checkNotNullFromProvides. get() keeps nothing, so each call reaches the module.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.ForegroundProvider;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory3 implements Factory<ForegroundProvider> {
    private final AppModule module;
    private final Provider<Context> context;

    public SettingsFactory3(final AppModule module, final Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static SettingsFactory3 create(final AppModule module, final Provider<Context> context) {
        return new SettingsFactory3(module, context);
    }

    public static ForegroundProvider provide(final AppModule module, final Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideUsageStatsHelper(context));
    }

    @Override
    public ForegroundProvider get() {
        // The Context is fetched anew on every call.
        return provide(this.module, this.context.get());
    }
}
