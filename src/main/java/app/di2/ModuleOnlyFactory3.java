/*
 * Supplies a RuleProvider from CoreModule.provideDefaultRuleProvider with no further inputs; get()
 * routes through proxyProvide, so a null return is rejected rather than injected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rules.RuleProvider;

public final class ModuleOnlyFactory3 implements Factory<RuleProvider> {
    private final CoreModule module;

    public ModuleOnlyFactory3(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory3 create(CoreModule coreModule) {
        return new ModuleOnlyFactory3(coreModule);
    }

    public static RuleProvider proxyProvide(CoreModule coreModule) {
        // Can be called directly with a CoreModule to get the same checked result without a
        // factory instance.
        return Preconditions.checkNotNullFromProvides(coreModule.provideDefaultRuleProvider());
    }

    @Override
    public RuleProvider get() {
        return proxyProvide(module);
    }
}
