package app.di2;

import android.content.Context;
import app.device4.BatteryMonitor;
import app.filedata.RuntimePermissionsChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() builds a BatteryMonitor from AppModule again. This class keeps no instance, so any
 * reuse has to come from the caller or the module.
 */
public final class ContextConfigFactory implements Factory<BatteryMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RuntimePermissionsChecker> configProvider;

    public ContextConfigFactory(AppModule appModule, Provider<Context> contextProvider, Provider<RuntimePermissionsChecker> configProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextConfigFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<RuntimePermissionsChecker> configProvider) {
        return new ContextConfigFactory(appModule, contextProvider, configProvider);
    }

    /**
     * Static so that a caller already holding a Context and a checker can get the same result
     * without going through the providers. The module's return value passes through Preconditions.checkNotNullFromProvides before
     * it leaves.
     */
    public static BatteryMonitor proxyProvide(AppModule appModule, Context context, RuntimePermissionsChecker config) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInternalStepCounterManager(context, config));
    }

    @Override
    public BatteryMonitor get() {
        // Java evaluates arguments left to right, so the Context provider is read before the
        // checker provider. If the first one throws, the second is never read.
        return proxyProvide(module, contextProvider.get(), configProvider.get());
    }
}
