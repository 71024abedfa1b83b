/*
 * Supplies a FileStore from CoreModule.provideFileImporter, which takes a Context and a
 * FlowProvider. get() resolves both providers on every call and forwards them to the static
 * provide, which checks the result through Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;
import app.device4.FileStore;
import app.device4.FlowProvider;
import app.di.Preconditions;
import app.di.Provider;

public final class DeviceServiceFactory implements dagger.internal.Factory<FileStore> {
    /**
     * The module is CoreModule, not AppModule, so provideFileImporter must be declared on
     * CoreModule.
     */
    private final CoreModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<FlowProvider> flowProviderProvider;

    public DeviceServiceFactory(CoreModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FlowProvider> flowProviderProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.flowProviderProvider = flowProviderProvider;
    }

    public static DeviceServiceFactory create(CoreModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FlowProvider> flowProviderProvider) {
        return new DeviceServiceFactory(coreModule, contextProvider, flowProviderProvider);
    }

    public static FileStore provide(CoreModule coreModule, Context context, FlowProvider flowProvider) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideFileImporter(context, flowProvider));
    }

    @Override
    public FileStore get() {
        // The Context is resolved before the FlowProvider because Java evaluates arguments left to
        // right.
        return provide(this.module, this.contextProvider.get(), this.flowProviderProvider.get());
    }
}
