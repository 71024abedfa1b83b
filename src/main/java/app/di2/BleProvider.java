/*
 * Dagger factory that supplies a PairingStreamFactory by calling
 * AppModule.provideScanCallbackProvider on each get; it needs no other bindings.
 */
package app.di2;

import app.pairing.PairingStreamFactory;

public final class BleProvider implements dagger.internal.Factory<PairingStreamFactory> {
  private final AppModule module;

  public BleProvider(AppModule module) {
    this.module = module;
  }

  public static BleProvider create(AppModule module) {
    return new BleProvider(module);
  }

  /**
   * Static entry point that callers holding the module can use without building a factory object;
   * a null result throws NullPointerException.
   */
  public static PairingStreamFactory provideBle(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScanCallbackProvider());
  }

  @Override
  public PairingStreamFactory get() {
    return provideBle(module);
  }
}
