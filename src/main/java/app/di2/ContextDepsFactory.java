/*
 * Produces a FirmwareUpdateFactory by handing a Context, a FileStore, a PackageExtractor and a
 * FlowProvider to AppModule.provideFirmwareUpdateImageHelper. The constructor and create only
 * store the module and the four providers. get() resolves them and passes them through the static
 * proxyProvide, whose check turns a null module result into a NullPointerException.
 */
package app.di2;

import android.content.Context;
import app.device4.FileStore;
import app.device4.FlowProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firmware.FirmwareUpdateFactory;
import firmware.PackageExtractor;
import javax.inject.Provider;

public final class ContextDepsFactory implements Factory<FirmwareUpdateFactory> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<FileStore> fileStoreProvider;
    private final Provider<PackageExtractor> packageExtractorProvider;
    private final Provider<FlowProvider> flowProviderProvider;

    public ContextDepsFactory(AppModule appModule, Provider<Context> contextProvider, Provider<FileStore> fileStoreProvider, Provider<PackageExtractor> packageExtractorProvider, Provider<FlowProvider> flowProviderProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.packageExtractorProvider = packageExtractorProvider;
        this.flowProviderProvider = flowProviderProvider;
    }

    public static ContextDepsFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<FileStore> fileStoreProvider, Provider<PackageExtractor> packageExtractorProvider, Provider<FlowProvider> flowProviderProvider) {
        // Does nothing beyond the constructor; it is a static entry point that takes the same
        // arguments in the same order.
        return new ContextDepsFactory(appModule, contextProvider, fileStoreProvider, packageExtractorProvider, flowProviderProvider);
    }

    public static FirmwareUpdateFactory proxyProvide(AppModule appModule, Context context, FileStore fileStore, PackageExtractor packageExtractor, FlowProvider flowProvider) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirmwareUpdateImageHelper(context, fileStore, packageExtractor, flowProvider));
    }

    @Override
    public FirmwareUpdateFactory get() {
        // Providers are called left to right in parameter order, once per get(), so every call
        // asks each provider again and runs the module method again.
        return proxyProvide(module, contextProvider.get(), fileStoreProvider.get(), packageExtractorProvider.get(), flowProviderProvider.get());
    }
}
