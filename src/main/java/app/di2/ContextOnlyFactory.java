/*
 * Yields a ConnectionMonitor from AppModule.provideInternetConnectionNotifier, with a Context from
 * a provider as its only input; get() delegates to proxyProvide, which throws if the module
 * returns null.
 */
package app.di2;

import android.content.Context;
import app.device4.ConnectionMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextOnlyFactory implements Factory<ConnectionMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextOnlyFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextOnlyFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new ContextOnlyFactory(appModule, contextProvider);
    }

    public static ConnectionMonitor proxyProvide(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInternetConnectionNotifier(context));
    }

    @Override
    public ConnectionMonitor get() {
        // The Context provider is called on every get(), and the module method runs each time.
        return proxyProvide(module, contextProvider.get());
    }
}
