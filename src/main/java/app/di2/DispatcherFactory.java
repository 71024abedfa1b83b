/*
 * Supplies a StringSource by combining a StringStore and a Trigger in
 * AppModule.provideNetworkZipFileHandler. The produced type and the Trigger input come from the
 * net.rallaro package, while the StringStore comes from app.device4. get() resolves the two
 * providers in order and passes them to the static provide().
 */
package app.di2;

import app.device4.StringStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;
import net.rallaro.StringSource;
import net.rallaro.Trigger;

public final class DispatcherFactory implements Factory<StringSource> {
  private final AppModule module;

  private final Provider<StringStore> handlerProvider;

  private final Provider<Trigger> queueProvider;

  public DispatcherFactory(AppModule module, Provider<StringStore> handlerProvider,
      Provider<Trigger> queueProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public StringSource get() {
    // handlerProvider is called before queueProvider, because Java evaluates arguments left to
    // right.
    return provide(module, handlerProvider.get(), queueProvider.get());
  }

  public static DispatcherFactory create(AppModule module, Provider<StringStore> handlerProvider,
      Provider<Trigger> queueProvider) {
    return new DispatcherFactory(module, handlerProvider, queueProvider);
  }

  public static StringSource provide(AppModule module, StringStore handler, Trigger queue) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkZipFileHandler(handler, queue));
  }
}
