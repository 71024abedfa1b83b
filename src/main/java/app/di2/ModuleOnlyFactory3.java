package app.di2;

import app.di.b_2;
import app.di.d_2;
import rules.RuleProvider;

public final class ModuleOnlyFactory3 implements b_2<RuleProvider> {
    private final CoreModule module;

    public ModuleOnlyFactory3(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory3 create(CoreModule coreModule) {
        return new ModuleOnlyFactory3(coreModule);
    }

    /**
     * Needs nothing but CoreModule. Each call runs provideDefaultRuleProvider again, and no
     * RuleProvider is kept here.
     */
    public static RuleProvider proxyProvide(CoreModule coreModule) {
        return d_2.c(coreModule.provideDefaultRuleProvider());
    }

    @Override
    public RuleProvider get() {
        return proxyProvide(module);
    }
}
