package app.di2;

import app.cloud.EventEnricher;
import app.di.b_2;
import app.di.d_2;

public final class ModuleOnlyFactory2 implements b_2<EventEnricher> {
    private final CoreModule module;

    public ModuleOnlyFactory2(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory2 create(CoreModule coreModule) {
        return new ModuleOnlyFactory2(coreModule);
    }

    /**
     * There are no provider inputs. The result depends only on
     * CoreModule.provideConnectivityMonitor, and each call invokes that method again.
     */
    public static EventEnricher proxyProvide(CoreModule coreModule) {
        return d_2.c(coreModule.provideConnectivityMonitor());
    }

    @Override
    public EventEnricher get() {
        return proxyProvide(module);
    }
}
