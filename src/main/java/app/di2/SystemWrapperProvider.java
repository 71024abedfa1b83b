/*
 * Dagger factory that builds a SystemWrapper on each get() by passing the Context from its
 * provider to AppModule.provideSystemWrapper. A null result is turned into an exception rather
 * than being injected.
 */
package app.di2;

import android.content.Context;
import app.system.SystemWrapper;

/**
 * Supplies SystemWrapper from AppModule.provideSystemWrapper.
 */
public final class SystemWrapperProvider implements dagger.internal.Factory<SystemWrapper> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SystemWrapperProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SystemWrapperProvider create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new SystemWrapperProvider(module, contextProvider);
  }

  public static SystemWrapper provideSystemWrapper(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSystemWrapper(context));
  }

  @Override
  public SystemWrapper get() {
    return provideSystemWrapper(module, contextProvider.get());
  }
}
