/*
 * Supplies a CloudFlusher by calling ServiceModule.createCloudTimeSyncingService with a Context, a
 * CloudService, a PreferenceStore and an OffsetCalculator. Each get() resolves the four providers
 * in that order and passes them to the static provide. provide returns the module's result after
 * Preconditions.checkNotNullFromProvides. Nothing is cached, so repeated calls reach the module
 * each time.
 */
package app.di2;

import android.content.Context;
import app.cloud.CloudFlusher;
import app.cloud.CloudService;
import app.device4.PreferenceStore;
import app.di.Preconditions;
import app.di.Provider;
import app.filedata.OffsetCalculator;

public final class ProcessingServiceFactory implements dagger.internal.Factory<CloudFlusher> {
    /**
     * ServiceModule rather than AppModule; the method called on it is
     * createCloudTimeSyncingService, which returns a CloudFlusher.
     */
    private final ServiceModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CloudService> cloudServiceProvider;
    private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private final javax.inject.Provider<OffsetCalculator> offsetCalculatorProvider;

    public ProcessingServiceFactory(ServiceModule serviceModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CloudService> cloudServiceProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetCalculator> offsetCalculatorProvider) {
        this.module = serviceModule;
        this.contextProvider = contextProvider;
        this.cloudServiceProvider = cloudServiceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.offsetCalculatorProvider = offsetCalculatorProvider;
    }

    public static ProcessingServiceFactory create(ServiceModule serviceModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CloudService> cloudServiceProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetCalculator> offsetCalculatorProvider) {
        return new ProcessingServiceFactory(serviceModule, contextProvider, cloudServiceProvider, preferenceStoreProvider, offsetCalculatorProvider);
    }

    public static CloudFlusher provide(ServiceModule serviceModule, Context context, CloudService cloudService, PreferenceStore preferenceStore, OffsetCalculator offsetCalculator) {
        // The parameters are handed on in the order the module method declares them, Context first
        // and OffsetCalculator last.
        return Preconditions.checkNotNullFromProvides(serviceModule.createCloudTimeSyncingService(context, cloudService, preferenceStore, offsetCalculator));
    }

    @Override
    public CloudFlusher get() {
        // If a provider throws, the providers after it and the module call are skipped.
        return provide(this.module, this.contextProvider.get(), this.cloudServiceProvider.get(), this.preferenceStoreProvider.get(), this.offsetCalculatorProvider.get());
    }
}
