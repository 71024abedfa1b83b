package app.di2;

import app.device4.FlowProvider;
import app.device4.ForegroundObserver;
import app.bluetooth.ForegroundProvider;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Builds a ForegroundObserver via AppModule from a FlowProvider and a ForegroundProvider.
 */
public final class UzDepFactory implements b_2<ForegroundObserver> {
    private final AppModule module;
    private final a_2<FlowProvider> flowProviderProvider;
    private final a_2<ForegroundProvider> foregroundProviderProvider;

    public UzDepFactory(AppModule appModule, a_2<FlowProvider> flowProviderProvider, a_2<ForegroundProvider> foregroundProviderProvider) {
        this.module = appModule;
        this.flowProviderProvider = flowProviderProvider;
        this.foregroundProviderProvider = foregroundProviderProvider;
    }

    public static UzDepFactory create(AppModule appModule, a_2<FlowProvider> flowProviderProvider, a_2<ForegroundProvider> foregroundProviderProvider) {
        return new UzDepFactory(appModule, flowProviderProvider, foregroundProviderProvider);
    }

    public static ForegroundObserver proxyProvide(AppModule appModule, FlowProvider flowProvider, ForegroundProvider foregroundProvider) {
        return d_2.c(appModule.provideForegroundActivityNotifier(flowProvider, foregroundProvider));
    }

    @Override
    public ForegroundObserver get() {
        // The providers are read in that order on every call. A throw from the flow provider
        // leaves the foreground provider unread, and nothing is built.
        return proxyProvide(module, flowProviderProvider.get(), foregroundProviderProvider.get());
    }
}
