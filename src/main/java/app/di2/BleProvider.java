package app.di2;

import app.pairing.PairingStreamFactory;

/**
 * Supplies a PairingStreamFactory from AppModule.provideScanCallbackProvider. The module is its
 * only input.
 */
public final class BleProvider implements e8.b_2<PairingStreamFactory> {
  private final AppModule module;

  public BleProvider(AppModule module) {
    this.module = module;
  }

  public static BleProvider create(AppModule module) {
    return new BleProvider(module);
  }

  public static PairingStreamFactory provideBle(AppModule instance) {
    return e8.d_2.c(instance.provideScanCallbackProvider());
  }

  @Override
  public PairingStreamFactory get() {
    return provideBle(module);
  }
}
