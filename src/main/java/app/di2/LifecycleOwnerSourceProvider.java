package app.di2;

import app.device4.LifecycleOwnerSource;

/**
 * Supplies LifecycleOwnerSource from CoreModule.provideProcessLifecycle. The module is its only
 * input, so no handle is resolved.
 */
public final class LifecycleOwnerSourceProvider implements e8.b_2<LifecycleOwnerSource> {
  private final CoreModule module;

  public LifecycleOwnerSourceProvider(CoreModule module) {
    this.module = module;
  }

  public static LifecycleOwnerSourceProvider create(CoreModule module) {
    return new LifecycleOwnerSourceProvider(module);
  }

  public static LifecycleOwnerSource provideLifecycleOwnerSource(CoreModule instance) {
    return e8.d_2.c(instance.provideProcessLifecycle());
  }

  @Override
  public LifecycleOwnerSource get() {
    return provideLifecycleOwnerSource(module);
  }
}
