/*
 * Dagger factory that produces ScanCallbacks via AppModule.provideServicesCallback, which receives
 * a Context and a ServiceBinder resolved on each get.
 */
package app.di2;

import android.content.Context;

import app.device4.ServiceBinder;
import scanner.ScanCallbacks;

public final class ScanCallbacksProvider implements dagger.internal.Factory<ScanCallbacks> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the ServiceBinder passed as the module's second argument.
   */
  private final javax.inject.Provider<ServiceBinder> serviceBinderProvider;

  public ScanCallbacksProvider(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ServiceBinder> serviceBinderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceBinderProvider = serviceBinderProvider;
  }

  public static ScanCallbacksProvider create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ServiceBinder> serviceBinderProvider) {
    return new ScanCallbacksProvider(module, contextProvider, serviceBinderProvider);
  }

  public static ScanCallbacks provideScanCallbacks(AppModule instance, Context context,
      ServiceBinder serviceBinder) {
    // The binding is keyed by ScanCallbacks, the return type; a null from the module becomes a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServicesCallback(context, serviceBinder));
  }

  @Override
  public ScanCallbacks get() {
    // The context is resolved before the service binder; repeated calls build anew unless the
    // module reuses instances.
    return provideScanCallbacks(module, contextProvider.get(), serviceBinderProvider.get());
  }
}
