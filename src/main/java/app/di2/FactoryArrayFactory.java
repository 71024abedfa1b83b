package app.di2;

import app.device4.DeviceLogSink;
import app.device4.FileResolver;
import de.valtalor.core.model.IFwSentryEventFactory;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Provides an array of DeviceLogSink rather than a single sink. The array comes straight from
 * provideLoggers through d_2.c.
 */
public final class FactoryArrayFactory implements b_2<DeviceLogSink[]> {
    private final AppModule module;
    private final a_2<IFwSentryEventFactory> sentryFactoryProvider;
    private final a_2<FileResolver> fileResolverProvider;

    public FactoryArrayFactory(AppModule module,
                               a_2<IFwSentryEventFactory> sentryFactoryProvider,
                               a_2<FileResolver> fileResolverProvider) {
        this.module = module;
        this.sentryFactoryProvider = sentryFactoryProvider;
        this.fileResolverProvider = fileResolverProvider;
    }

    public static FactoryArrayFactory create(AppModule module,
                                             a_2<IFwSentryEventFactory> sentryFactoryProvider,
                                             a_2<FileResolver> fileResolverProvider) {
        return new FactoryArrayFactory(module, sentryFactoryProvider, fileResolverProvider);
    }

    /**
     * Every get() calls provideLoggers again with freshly read inputs. This class keeps no array
     * between calls.
     */
    public static DeviceLogSink[] proxyProvide(AppModule module, IFwSentryEventFactory sentryFactory, FileResolver contentResolver) {
        return d_2.c(module.provideLoggers(sentryFactory, contentResolver));
    }

    @Override
    public DeviceLogSink[] get() {
        return proxyProvide(module, sentryFactoryProvider.get(), fileResolverProvider.get());
    }
}
