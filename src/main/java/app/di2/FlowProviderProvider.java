/*
 * Dagger factory that hands out the FlowProvider returned by CoreModule.provideSchedulerProvider,
 * with no dependencies of its own.
 */
package app.di2;

import app.device4.FlowProvider;

public final class FlowProviderProvider implements dagger.internal.Factory<FlowProvider> {
  private final CoreModule module;

  public FlowProviderProvider(CoreModule module) {
    this.module = module;
  }

  public static FlowProviderProvider create(CoreModule module) {
    return new FlowProviderProvider(module);
  }

  /**
   * A null return is turned into a NullPointerException instead of being injected.
   */
  public static FlowProvider provideFlowProvider(CoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }

  @Override
  public FlowProvider get() {
    return provideFlowProvider(module);
  }
}
