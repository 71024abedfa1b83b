/*
 * Produces a Decoder from CoreModule.provideCompressedBase64Codec, feeding it a Codec and a
 * Transformer drawn from two providers. get() resolves both inputs on every call and passes them,
 * with the stored module, to the static provide().
 */
package app.di2;

import app.filedata.Codec;
import app.filedata.Decoder;
import app.filedata.Transformer;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ConnectorFactory implements Factory<Decoder> {
  private final CoreModule module;

  private final Provider<Codec> settingsProvider;

  private final Provider<Transformer> tokenProvider;

  public ConnectorFactory(CoreModule module, Provider<Codec> settingsProvider,
      Provider<Transformer> tokenProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Decoder get() {
    // The Codec provider is queried before the Transformer provider, matching the parameter order
    // of provideCompressedBase64Codec.
    return provide(module, settingsProvider.get(), tokenProvider.get());
  }

  public static ConnectorFactory create(CoreModule module, Provider<Codec> settingsProvider,
      Provider<Transformer> tokenProvider) {
    return new ConnectorFactory(module, settingsProvider, tokenProvider);
  }

  public static Decoder provide(CoreModule module, Codec settings, Transformer token) {
    return Preconditions.checkNotNullFromProvides(module.provideCompressedBase64Codec(settings, token));
  }
}
