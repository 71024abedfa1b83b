package app.di2;

import android.content.Context;
import app.filedata.PairResolver;
import app.filedata.StreamProcessor;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Uses CoreModule, not AppModule, to build a PairResolver from a Context and a StreamProcessor.
 */
public final class ContextYFactory implements b_2<PairResolver> {
    private final CoreModule module;
    private final a_2<Context> contextProvider;
    private final a_2<StreamProcessor> streamProcessorProvider;

    public ContextYFactory(CoreModule coreModule, a_2<Context> contextProvider, a_2<StreamProcessor> streamProcessorProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
        this.streamProcessorProvider = streamProcessorProvider;
    }

    public static ContextYFactory create(CoreModule coreModule, a_2<Context> contextProvider, a_2<StreamProcessor> streamProcessorProvider) {
        return new ContextYFactory(coreModule, contextProvider, streamProcessorProvider);
    }

    public static PairResolver proxyProvide(CoreModule coreModule, Context context, StreamProcessor streamProcessor) {
        return d_2.c(coreModule.provideStreamHandler(context, streamProcessor));
    }

    @Override
    public PairResolver get() {
        // Both inputs are read anew on every get(), the Context first. Neither is stored by this
        // class.
        return proxyProvide(module, contextProvider.get(), streamProcessorProvider.get());
    }
}
