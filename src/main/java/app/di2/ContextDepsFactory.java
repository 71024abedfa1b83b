package app.di2;

import android.content.Context;
import app.device4.FileStore;
import app.device4.FlowProvider;
import app.di.b_2;
import app.di.d_2;
import firmware.FirmwareUpdateFactory;
import firmware.PackageExtractor;
import jh.a_2;

/**
 * Produces a FirmwareUpdateFactory from four inputs. Every get() reads all four providers and
 * calls AppModule again.
 */
public final class ContextDepsFactory implements b_2<FirmwareUpdateFactory> {
    private final AppModule module;
    private final a_2<Context> contextProvider;
    private final a_2<FileStore> fileStoreProvider;
    private final a_2<PackageExtractor> packageExtractorProvider;
    private final a_2<FlowProvider> flowProviderProvider;

    public ContextDepsFactory(AppModule appModule, a_2<Context> contextProvider, a_2<FileStore> fileStoreProvider, a_2<PackageExtractor> packageExtractorProvider, a_2<FlowProvider> flowProviderProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.packageExtractorProvider = packageExtractorProvider;
        this.flowProviderProvider = flowProviderProvider;
    }

    public static ContextDepsFactory create(AppModule appModule, a_2<Context> contextProvider, a_2<FileStore> fileStoreProvider, a_2<PackageExtractor> packageExtractorProvider, a_2<FlowProvider> flowProviderProvider) {
        return new ContextDepsFactory(appModule, contextProvider, fileStoreProvider, packageExtractorProvider, flowProviderProvider);
    }

    /**
     * The four parameter types all differ, so swapping two of them fails to compile rather than
     * passing the wrong object to provideFirmwareUpdateImageHelper.
     */
    public static FirmwareUpdateFactory proxyProvide(AppModule appModule, Context context, FileStore fileStore, PackageExtractor packageExtractor, FlowProvider flowProvider) {
        return d_2.c(appModule.provideFirmwareUpdateImageHelper(context, fileStore, packageExtractor, flowProvider));
    }

    @Override
    public FirmwareUpdateFactory get() {
        // Providers are read in this order: context, file store, package extractor, flow provider.
        // An exception from one leaves the later ones unread, and nothing is built.
        return proxyProvide(module, contextProvider.get(), fileStoreProvider.get(), packageExtractorProvider.get(), flowProviderProvider.get());
    }
}
