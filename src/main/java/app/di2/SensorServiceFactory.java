/*
 * Supplies an ExternalCommandSource by passing the Context from its provider to
 * AppModule.provideManagedConfigurationsReceiver and returning the result after
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;
import app.di.Preconditions;
import app.di.Provider;
import app.fileintent.ExternalCommandSource;

public final class SensorServiceFactory implements dagger.internal.Factory<ExternalCommandSource> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public SensorServiceFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static SensorServiceFactory create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        return new SensorServiceFactory(appModule, contextProvider);
    }

    public static ExternalCommandSource provide(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideManagedConfigurationsReceiver(context));
    }

    @Override
    public ExternalCommandSource get() {
        // The Context is fetched from its provider on each call, and the module is asked again
        // each time, since this factory stores no result.
        return provide(this.module, this.contextProvider.get());
    }
}
