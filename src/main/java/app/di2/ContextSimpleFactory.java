/*
 * Yields a ServiceNotifier from AppModule.provideNotificationHelper, given a Context from a
 * provider. get() goes through proxyProvide, so a null from the module ends in
 * NullPointerException instead of being injected.
 */
package app.di2;

import android.content.Context;
import app.bluetooth.ServiceNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSimpleFactory implements Factory<ServiceNotifier> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextSimpleFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static ContextSimpleFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new ContextSimpleFactory(appModule, contextProvider);
    }

    public static ServiceNotifier proxyProvide(AppModule appModule, Context context) {
        // A null Context is passed on unchecked; only the returned notifier is checked.
        return Preconditions.checkNotNullFromProvides(appModule.provideNotificationHelper(context));
    }

    @Override
    public ServiceNotifier get() {
        return proxyProvide(module, contextProvider.get());
    }
}
