/*
 * Supplies a LogDataSource by passing a Context to CoreModule.provideServiceConnector. get()
 * fetches the Context on every call and delegates to the static provide(), which can also be
 * called with a Context directly.
 */
package app.di2;

import android.content.Context;

import app.device4.LogDataSource;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ScannerFactory implements Factory<LogDataSource> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public ScannerFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogDataSource get() {
    return provide(module, contextProvider.get());
  }

  public static ScannerFactory create(CoreModule module, Provider<Context> contextProvider) {
    return new ScannerFactory(module, contextProvider);
  }

  /**
   * The module is passed in rather than read from a field, so this works without a factory
   * instance.
   */
  public static LogDataSource provide(CoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideServiceConnector(context));
  }
}
