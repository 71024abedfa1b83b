/*
 * Supplies an ActionCallback by passing the Context from its provider to
 * AppModule.provideWakeLockHelper. get() resolves the Context on each call, and the static provide
 * passes the module's result through Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;
import app.bluetooth.ActionCallback;
import app.di.Preconditions;
import app.di.Provider;

public final class ContextBoundServiceFactory implements dagger.internal.Factory<ActionCallback> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextBoundServiceFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextBoundServiceFactory create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        return new ContextBoundServiceFactory(appModule, contextProvider);
    }

    public static ActionCallback provide(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideWakeLockHelper(context));
    }

    @Override
    public ActionCallback get() {
        // No instance is kept, so each get() asks the context provider and the module again.
        return provide(this.module, this.contextProvider.get());
    }
}
