/*
 * Dagger factory that produces a PreferenceStore on each get() by taking a FlowProvider, a Context
 * and a CoroutineScope from their providers and passing them to the CoreModule method. The static
 * provide method lets generated component code call the module without a factory instance. Both
 * paths end in checkNotNullFromProvides, so if the module returns null an exception is thrown
 * rather than null being injected.
 */
package app.di2;

import android.content.Context;
import app.device4.FlowProvider;
import app.device4.PreferenceStore;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies PreferenceStore from CoreModule.provideKeyValueStorageService.
 */
public final class PreferenceStoreProvider implements dagger.internal.Factory<PreferenceStore> {
  private final CoreModule module;

  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CoroutineScope> scopeProvider;

  public PreferenceStoreProvider(CoreModule module, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  public static PreferenceStoreProvider create(CoreModule module, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
    return new PreferenceStoreProvider(module, schedulerProviderProvider, contextProvider, scopeProvider);
  }

  public static PreferenceStore provideKeyValueStorageService(CoreModule instance, FlowProvider schedulerProvider, Context context, CoroutineScope scope) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideKeyValueStorageService(schedulerProvider, context, scope));
  }

  @Override
  public PreferenceStore get() {
    // Each call resolves all three providers again and calls the module again. Whether the same
    // store comes back depends on the module and on how the providers are scoped, not on this
    // class.
    return provideKeyValueStorageService(module, schedulerProviderProvider.get(), contextProvider.get(), scopeProvider.get());
  }
}
