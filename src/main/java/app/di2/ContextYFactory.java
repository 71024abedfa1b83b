/*
 * Builds a PairResolver through CoreModule.provideStreamHandler from a Context and a
 * StreamProcessor. It holds a CoreModule, not an AppModule, so the instance given to the
 * constructor or create must be that module. get() resolves both providers and delegates to
 * proxyProvide, which rejects a null result.
 */
package app.di2;

import android.content.Context;
import app.filedata.PairResolver;
import app.filedata.StreamProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextYFactory implements Factory<PairResolver> {
    private final CoreModule module;
    private final Provider<Context> contextProvider;
    private final Provider<StreamProcessor> streamProcessorProvider;

    public ContextYFactory(CoreModule coreModule, Provider<Context> contextProvider, Provider<StreamProcessor> streamProcessorProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.streamProcessorProvider = streamProcessorProvider;
    }

    public static ContextYFactory create(CoreModule coreModule, Provider<Context> contextProvider, Provider<StreamProcessor> streamProcessorProvider) {
        return new ContextYFactory(coreModule, contextProvider, streamProcessorProvider);
    }

    public static PairResolver proxyProvide(CoreModule coreModule, Context context, StreamProcessor streamProcessor) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideStreamHandler(context, streamProcessor));
    }

    @Override
    public PairResolver get() {
        // The Context is resolved before the StreamProcessor, and each get() reruns the module
        // method.
        return proxyProvide(module, contextProvider.get(), streamProcessorProvider.get());
    }
}
