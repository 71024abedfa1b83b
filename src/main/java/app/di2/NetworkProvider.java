/*
 * Dagger factory that supplies a Beeper from AppModule.provideBeeper on each get.
 */
package app.di2;

import scanner.Beeper;

public final class NetworkProvider implements dagger.internal.Factory<Beeper> {
  private final AppModule module;

  public NetworkProvider(AppModule module) {
    this.module = module;
  }

  public static NetworkProvider create(AppModule module) {
    return new NetworkProvider(module);
  }

  /**
   * No dependencies are needed; a null Beeper raises NullPointerException.
   */
  public static Beeper provideNetwork(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBeeper());
  }

  @Override
  public Beeper get() {
    return provideNetwork(module);
  }
}
