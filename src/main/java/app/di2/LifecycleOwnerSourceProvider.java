/*
 * Dagger factory that returns the LifecycleOwnerSource produced by
 * CoreModule.provideProcessLifecycle on each get, with no other inputs.
 */
package app.di2;

import app.device4.LifecycleOwnerSource;

public final class LifecycleOwnerSourceProvider implements dagger.internal.Factory<LifecycleOwnerSource> {
  private final CoreModule module;

  public LifecycleOwnerSourceProvider(CoreModule module) {
    this.module = module;
  }

  public static LifecycleOwnerSourceProvider create(CoreModule module) {
    return new LifecycleOwnerSourceProvider(module);
  }

  /**
   * Static form for callers that already hold the module; a null result fails with
   * NullPointerException.
   */
  public static LifecycleOwnerSource provideLifecycleOwnerSource(CoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycle());
  }

  @Override
  public LifecycleOwnerSource get() {
    return provideLifecycleOwnerSource(module);
  }
}
