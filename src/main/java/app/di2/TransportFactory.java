/*
 * Supplies a ByteArrayConsumer by passing a Context to CoreModule.provideBindingProvider. Like
 * ScannerFactory it takes only a Context but calls a different module method. get() fetches the
 * Context on each call and forwards it through the static provide().
 */
package app.di2;

import android.content.Context;

import app.device4.ByteArrayConsumer;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class TransportFactory implements Factory<ByteArrayConsumer> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public TransportFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ByteArrayConsumer get() {
    return provide(module, contextProvider.get());
  }

  public static TransportFactory create(CoreModule module, Provider<Context> contextProvider) {
    return new TransportFactory(module, contextProvider);
  }

  public static ByteArrayConsumer provide(CoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBindingProvider(context));
  }
}
