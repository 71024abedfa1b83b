package app.di2;

import android.content.Context;
import app.device4.ConnectionMonitor;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Builds a ConnectionMonitor from a Context alone. The Context is fetched anew on each get() and
 * is never stored in a field of this class.
 */
public final class ContextOnlyFactory implements b_2<ConnectionMonitor> {
    private final AppModule module;
    private final a_2<Context> contextProvider;

    public ContextOnlyFactory(AppModule appModule, a_2<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextOnlyFactory create(AppModule appModule, a_2<Context> contextProvider) {
        return new ContextOnlyFactory(appModule, contextProvider);
    }

    public static ConnectionMonitor proxyProvide(AppModule appModule, Context context) {
        return d_2.c(appModule.provideInternetConnectionNotifier(context));
    }

    @Override
    public ConnectionMonitor get() {
        return proxyProvide(module, contextProvider.get());
    }
}
