package app.di2;

import android.content.Context;
import app.bluetooth.ServiceNotifier;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Creates a ServiceNotifier from a Context via AppModule. The Context is pulled from its provider
 * at each get() and is not kept here.
 */
public final class ContextSimpleFactory implements b_2<ServiceNotifier> {
    private final AppModule module;
    private final a_2<Context> contextProvider;

    public ContextSimpleFactory(AppModule appModule, a_2<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextSimpleFactory create(AppModule appModule, a_2<Context> contextProvider) {
        return new ContextSimpleFactory(appModule, contextProvider);
    }

    public static ServiceNotifier proxyProvide(AppModule appModule, Context context) {
        return d_2.c(appModule.provideNotificationHelper(context));
    }

    @Override
    public ServiceNotifier get() {
        return proxyProvide(module, contextProvider.get());
    }
}
