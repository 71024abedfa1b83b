/*
 * Supplies a CoroutineScope by calling CoreModule.createAppScope with no other inputs; get() goes
 * through proxyProvide, which throws NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleOnlyFactory implements Factory<CoroutineScope> {
    private final CoreModule module;

    public ModuleOnlyFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory create(CoreModule coreModule) {
        return new ModuleOnlyFactory(coreModule);
    }

    public static CoroutineScope proxyProvide(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.createAppScope());
    }

    @Override
    public CoroutineScope get() {
        // Every get() calls createAppScope again, so whether one scope is shared depends on that
        // method or a wrapper around this factory.
        return proxyProvide(module);
    }
}
