/*
 * Supplies a FileResolver by handing the Context from its provider to
 * AppModule.provideFileProvider and passing the result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;
import app.device4.FileResolver;
import app.di.Preconditions;
import app.di.Provider;

public final class ContextServiceFactory implements dagger.internal.Factory<FileResolver> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextServiceFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
        return new ContextServiceFactory(appModule, contextProvider);
    }

    /**
     * Static and stateless, so it can be called with a Context already in hand; the factory
     * instance adds only the provider lookup in get().
     */
    public static FileResolver provide(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFileProvider(context));
    }

    @Override
    public FileResolver get() {
        return provide(this.module, this.contextProvider.get());
    }
}
