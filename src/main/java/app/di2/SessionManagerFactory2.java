/*
 * Supplies AppServices through ServiceModule.createDeviceManager, which takes a
 * PhotoReportUploader, a CloudService, a CloudFlusher, a Listener and a ConfigProvider. get()
 * resolves the five providers in that order at call time and hands them to the static provide.
 * provide returns the module's result after Preconditions.checkNotNullFromProvides. The
 * CloudFlusher it needs is the same type that ProcessingServiceFactory builds from the
 * ServiceModule class.
 */
package app.di2;

import app.cloud.AppServices;
import app.cloud.CloudFlusher;
import app.cloud.CloudService;
import app.cloud.ConfigProvider;
import app.cloud.PhotoReportUploader;
import app.di.Preconditions;
import app.di.Provider;
import callback.Listener;

public final class SessionManagerFactory2 implements dagger.internal.Factory<AppServices> {
    private final ServiceModule module;
    private final javax.inject.Provider<PhotoReportUploader> photoReportUploaderProvider;
    private final javax.inject.Provider<CloudService> cloudServiceProvider;
    private final javax.inject.Provider<CloudFlusher> cloudFlusherProvider;
    /**
     * Listener comes from the callback package, not from app.cloud like most of the other inputs.
     */
    private final javax.inject.Provider<Listener> listenerProvider;
    private final javax.inject.Provider<ConfigProvider> configProviderProvider;

    public SessionManagerFactory2(ServiceModule serviceModule, javax.inject.Provider<PhotoReportUploader> photoReportUploaderProvider, javax.inject.Provider<CloudService> cloudServiceProvider, javax.inject.Provider<CloudFlusher> cloudFlusherProvider, javax.inject.Provider<Listener> listenerProvider, javax.inject.Provider<ConfigProvider> configProviderProvider) {
        this.module = serviceModule;
        this.photoReportUploaderProvider = photoReportUploaderProvider;
        this.cloudServiceProvider = cloudServiceProvider;
        this.cloudFlusherProvider = cloudFlusherProvider;
        this.listenerProvider = listenerProvider;
        this.configProviderProvider = configProviderProvider;
    }

    public static SessionManagerFactory2 create(ServiceModule serviceModule, javax.inject.Provider<PhotoReportUploader> photoReportUploaderProvider, javax.inject.Provider<CloudService> cloudServiceProvider, javax.inject.Provider<CloudFlusher> cloudFlusherProvider, javax.inject.Provider<Listener> listenerProvider, javax.inject.Provider<ConfigProvider> configProviderProvider) {
        return new SessionManagerFactory2(serviceModule, photoReportUploaderProvider, cloudServiceProvider, cloudFlusherProvider, listenerProvider, configProviderProvider);
    }

    public static AppServices provide(ServiceModule serviceModule, PhotoReportUploader photoReportUploader, CloudService cloudService, CloudFlusher cloudFlusher, Listener listener, ConfigProvider configProvider) {
        // Inputs are passed in the order createDeviceManager declares them; the factory checks
        // only the returned value, not the inputs.
        return Preconditions.checkNotNullFromProvides(serviceModule.createDeviceManager(photoReportUploader, cloudService, cloudFlusher, listener, configProvider));
    }

    @Override
    public AppServices get() {
        // Arguments are evaluated left to right, so a throwing provider stops the rest and the
        // module is never called.
        return provide(this.module, this.photoReportUploaderProvider.get(), this.cloudServiceProvider.get(), this.cloudFlusherProvider.get(), this.listenerProvider.get(), this.configProviderProvider.get());
    }
}
