package app.di2;

import app.di.b_2;
import app.di.d_2;
import tk.AppScope;

public final class ModuleOnlyFactory implements b_2<AppScope> {
    private final CoreModule module;

    public ModuleOnlyFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory create(CoreModule coreModule) {
        return new ModuleOnlyFactory(coreModule);
    }

    /**
     * Takes no input besides the module, so each call depends only on what createAppScope returns.
     */
    public static AppScope proxyProvide(CoreModule coreModule) {
        return d_2.c(coreModule.createAppScope());
    }

    @Override
    public AppScope get() {
        return proxyProvide(module);
    }
}
