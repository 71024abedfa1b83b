/*
 * Dagger factory that supplies an IconHider from AppModule.provideRuntimeCommandExecutor each time
 * get runs, resolving no other dependencies.
 */
package app.di2;

import app.bluetooth.IconHider;

public final class IconHiderProvider implements dagger.internal.Factory<IconHider> {
  private final AppModule module;

  public IconHiderProvider(AppModule module) {
    this.module = module;
  }

  public static IconHiderProvider create(AppModule module) {
    return new IconHiderProvider(module);
  }

  /**
   * A null from the module raises NullPointerException via checkNotNullFromProvides.
   */
  public static IconHider provideIconHider(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRuntimeCommandExecutor());
  }

  @Override
  public IconHider get() {
    return provideIconHider(module);
  }
}
