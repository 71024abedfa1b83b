/*
 * Dagger factory for RuntimePermissionsChecker that feeds a Context from contextProvider into
 * CoreModule.provideRuntimePermissionsChecker each time get is called.
 */
package app.di2;

import android.content.Context;

import app.filedata.RuntimePermissionsChecker;

public final class ContextProvider implements dagger.internal.Factory<RuntimePermissionsChecker> {
  private final CoreModule module;

  /**
   * Provider of the Context the checker is built with; it is the only input besides the module.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public ContextProvider(CoreModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextProvider create(CoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextProvider(module, contextProvider);
  }

  /**
   * A null result fails fast with NullPointerException through checkNotNullFromProvides.
   */
  public static RuntimePermissionsChecker provideRuntimePermissionsChecker(CoreModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRuntimePermissionsChecker(context));
  }

  @Override
  public RuntimePermissionsChecker get() {
    return provideRuntimePermissionsChecker(module, contextProvider.get());
  }
}
