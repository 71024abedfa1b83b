/*
 * Supplies a ForegroundObserver from AppModule.provideForegroundActivityNotifier, which takes a
 * FlowProvider and a ForegroundProvider fetched from providers. get() passes them to proxyProvide,
 * where a null module result fails with NullPointerException.
 */
package app.di2;

import app.device4.FlowProvider;
import app.device4.ForegroundObserver;
import app.bluetooth.ForegroundProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UzDepFactory implements Factory<ForegroundObserver> {
    private final AppModule module;
    private final Provider<FlowProvider> flowProviderProvider;
    private final Provider<ForegroundProvider> foregroundProviderProvider;

    public UzDepFactory(AppModule appModule, Provider<FlowProvider> flowProviderProvider, Provider<ForegroundProvider> foregroundProviderProvider) {
        this.module = appModule;
        this.flowProviderProvider = flowProviderProvider;
        this.foregroundProviderProvider = foregroundProviderProvider;
    }

    public static UzDepFactory create(AppModule appModule, Provider<FlowProvider> flowProviderProvider, Provider<ForegroundProvider> foregroundProviderProvider) {
        return new UzDepFactory(appModule, flowProviderProvider, foregroundProviderProvider);
    }

    public static ForegroundObserver proxyProvide(AppModule appModule, FlowProvider flowProvider, ForegroundProvider foregroundProvider) {
        // Null inputs are not checked here; they go to the module method as received.
        return Preconditions.checkNotNullFromProvides(appModule.provideForegroundActivityNotifier(flowProvider, foregroundProvider));
    }

    @Override
    public ForegroundObserver get() {
        // The flow provider is requested before the foreground provider, and both are requested
        // again on every call.
        return proxyProvide(module, flowProviderProvider.get(), foregroundProviderProvider.get());
    }
}
