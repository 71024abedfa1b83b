/*
 * Dagger factory that builds a LogExportSource from a Context and a FlowProvider through
 * ServiceModule; both are resolved only when get() runs.
 */
package app.di2;

import android.content.Context;
import app.cloud.LogExportSource;
import app.device4.FlowProvider;

/**
 * Supplies LogExportSource from ServiceModule.createLogAccessProvider.
 */
public final class LogExportSourceProvider implements dagger.internal.Factory<LogExportSource> {
  private final ServiceModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Yields the FlowProvider, passed second to the module method.
   */
  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  public LogExportSourceProvider(ServiceModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static LogExportSourceProvider create(ServiceModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider) {
    return new LogExportSourceProvider(module, contextProvider, schedulerProviderProvider);
  }

  public static LogExportSource createLogAccessProvider(ServiceModule instance, Context context, FlowProvider schedulerProvider) {
    // Throws NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createLogAccessProvider(context, schedulerProvider));
  }

  @Override
  public LogExportSource get() {
    // Context first, FlowProvider second, matching the module method; each call resolves both
    // again.
    return createLogAccessProvider(module, contextProvider.get(), schedulerProviderProvider.get());
  }
}
