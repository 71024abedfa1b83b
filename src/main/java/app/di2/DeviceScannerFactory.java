/*
 * Supplies an ExternalCommandMarker from the AppModule's provideManagedConfigurationsService, fed
 * with a CustomTagStore, an ExternalCommandSource and a FlowProvider. get() resolves those three
 * providers in that order and forwards to the static provide. provide also accepts ready values
 * and returns the module's result through Preconditions.checkNotNullFromProvides. The factory
 * holds only the module and the providers, never a built marker.
 */
package app.di2;

import app.cloud.CustomTagStore;

import app.device4.FlowProvider;
import app.fileintent.ExternalCommandMarker;
import app.fileintent.ExternalCommandSource;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class DeviceScannerFactory implements Factory<ExternalCommandMarker> {
    private final AppModule module;
    private final Provider<CustomTagStore> context;
    private final Provider<ExternalCommandSource> parameters;
    private final Provider<FlowProvider> settings;

    public DeviceScannerFactory(final AppModule module, final Provider<CustomTagStore> context, final Provider<ExternalCommandSource> parameters, final Provider<FlowProvider> settings) {
        this.module = module;
        this.context = context;
        this.parameters = parameters;
        this.settings = settings;
    }

    public static DeviceScannerFactory create(final AppModule module, final Provider<CustomTagStore> context, final Provider<ExternalCommandSource> parameters, final Provider<FlowProvider> settings) {
        return new DeviceScannerFactory(module, context, parameters, settings);
    }

    public static ExternalCommandMarker provide(final AppModule module, final CustomTagStore context, final ExternalCommandSource parameters, final FlowProvider settings) {
        return Preconditions.checkNotNullFromProvides(module.provideManagedConfigurationsService(context, parameters, settings));
    }

    @Override
    public ExternalCommandMarker get() {
        // If any provider throws, the call stops before the module method runs.
        return provide(this.module, this.context.get(), this.parameters.get(), this.settings.get());
    }
}
