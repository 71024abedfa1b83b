package app.di2;

import android.content.Context;

import app.device4.ServiceBinder;
import scanner.ScanCallbacks;

/**
 * Supplies ScanCallbacks through AppModule.provideServicesCallback, from a Context and the
 * ServiceBinder.
 */
public final class ScanCallbacksProvider implements e8.b_2<ScanCallbacks> {
  private final AppModule module;

  private final jh.a_2<Context> contextProvider;

  private final jh.a_2<ServiceBinder> serviceBinderProvider;

  public ScanCallbacksProvider(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<ServiceBinder> serviceBinderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceBinderProvider = serviceBinderProvider;
  }

  public static ScanCallbacksProvider create(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<ServiceBinder> serviceBinderProvider) {
    return new ScanCallbacksProvider(module, contextProvider, serviceBinderProvider);
  }

  public static ScanCallbacks provideScanCallbacks(AppModule instance, Context context,
      ServiceBinder serviceBinder) {
    return e8.d_2.c(instance.provideServicesCallback(context, serviceBinder));
  }

  @Override
  public ScanCallbacks get() {
    // Both handles are resolved per call, context first. This class keeps no instance.
    return provideScanCallbacks(module, contextProvider.get(), serviceBinderProvider.get());
  }
}
