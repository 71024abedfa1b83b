package app.di2;

import app.device4.FlowProvider;

/**
 * Supplies FlowProvider from CoreModule.provideSchedulerProvider. get() needs no dependency beyond
 * the module.
 */
public final class FlowProviderProvider implements e8.b_2<FlowProvider> {
  private final CoreModule module;

  public FlowProviderProvider(CoreModule module) {
    this.module = module;
  }

  public static FlowProviderProvider create(CoreModule module) {
    return new FlowProviderProvider(module);
  }

  public static FlowProvider provideFlowProvider(CoreModule instance) {
    return e8.d_2.c(instance.provideSchedulerProvider());
  }

  @Override
  public FlowProvider get() {
    return provideFlowProvider(module);
  }
}
