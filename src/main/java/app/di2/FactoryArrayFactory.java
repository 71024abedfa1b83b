/*
 * Builds an array of DeviceLogSink through AppModule.provideLoggers, passing an
 * IFwSentryEventFactory and a FileResolver pulled from providers. get() resolves both and calls
 * the static proxyProvide, the same path a caller holding those objects can use directly.
 */
package app.di2;

import app.device4.DeviceLogSink;
import app.device4.FileResolver;
import de.valtalor.core.model.IFwSentryEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides an array of DeviceLogSink rather than a single sink. The array comes straight from
 * provideLoggers through Preconditions.checkNotNullFromProvides.
 */
public final class FactoryArrayFactory implements Factory<DeviceLogSink[]> {
    private final AppModule module;
    private final Provider<IFwSentryEventFactory> sentryFactoryProvider;
    private final Provider<FileResolver> fileResolverProvider;

    public FactoryArrayFactory(AppModule module,
                               Provider<IFwSentryEventFactory> sentryFactoryProvider,
                               Provider<FileResolver> fileResolverProvider) {
        this.module = module;
        this.sentryFactoryProvider = sentryFactoryProvider;
        this.fileResolverProvider = fileResolverProvider;
    }

    public static FactoryArrayFactory create(AppModule module,
                                             Provider<IFwSentryEventFactory> sentryFactoryProvider,
                                             Provider<FileResolver> fileResolverProvider) {
        return new FactoryArrayFactory(module, sentryFactoryProvider, fileResolverProvider);
    }

    public static DeviceLogSink[] proxyProvide(AppModule module, IFwSentryEventFactory sentryFactory, FileResolver contentResolver) {
        // The null check covers only the array reference, so an empty array or one with null
        // elements is returned as is.
        return Preconditions.checkNotNullFromProvides(module.provideLoggers(sentryFactory, contentResolver));
    }

    @Override
    public DeviceLogSink[] get() {
        // Each get() calls provideLoggers again, so separate injections receive separate array
        // references unless the module hands back the same one.
        return proxyProvide(module, sentryFactoryProvider.get(), fileResolverProvider.get());
    }
}
