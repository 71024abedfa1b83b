/*
 * Supplies a ProvisioningService from AppModule.provideCloudManager, which takes a
 * ConnectionComponent.Factory, a FlowProvider and a Context. get() resolves those three providers
 * in that order and forwards to the static provide. provide returns the module's value through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;

import app.cloud.ProvisioningService;
import app.device4.FlowProvider;
import app.injection.ConnectionComponent;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<ProvisioningService> {
    private final AppModule module;
    /**
     * Yields a ConnectionComponent.Factory rather than a built component; how it is used is up to
     * provideCloudManager.
     */
    private final Provider<ConnectionComponent.Factory> config;
    private final Provider<FlowProvider> settings;
    private final Provider<Context> context;

    public SessionManagerFactory(final AppModule module, final Provider<ConnectionComponent.Factory> config, final Provider<FlowProvider> settings, final Provider<Context> context) {
        this.module = module;
        this.config = config;
        this.settings = settings;
        this.context = context;
    }

    public static SessionManagerFactory create(final AppModule module, final Provider<ConnectionComponent.Factory> config, final Provider<FlowProvider> settings, final Provider<Context> context) {
        return new SessionManagerFactory(module, config, settings, context);
    }

    public static ProvisioningService provide(final AppModule module, final ConnectionComponent.Factory config, final FlowProvider settings, final Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCloudManager(config, settings, context));
    }

    @Override
    public ProvisioningService get() {
        // Settings is resolved before context, because arguments are evaluated left to right.
        return provide(this.module, this.config.get(), this.settings.get(), this.context.get());
    }
}
