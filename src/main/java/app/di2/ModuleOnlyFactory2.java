/*
 * Supplies an EventEnricher from CoreModule.provideConnectivityMonitor, which takes no arguments;
 * get() calls proxyProvide, where a null result becomes a NullPointerException.
 */
package app.di2;

import app.cloud.EventEnricher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactory2 implements Factory<EventEnricher> {
    private final CoreModule module;

    public ModuleOnlyFactory2(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory2 create(CoreModule coreModule) {
        return new ModuleOnlyFactory2(coreModule);
    }

    public static EventEnricher proxyProvide(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideConnectivityMonitor());
    }

    @Override
    public EventEnricher get() {
        // No provider is involved, so the only state is the module given at construction; a null
        // module fails here with NullPointerException.
        return proxyProvide(module);
    }
}
