/*
 * Supplies a ResultListener from CoreModule.provideBluetoothLeScannerCompat, which takes no
 * arguments, so the factory keeps only the module. SessionFactory takes this ResultListener type
 * as its listener input.
 */
package app.di2;

import app.beacon.ResultListener;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class SessionStoreFactory implements Factory<ResultListener> {
  private final CoreModule module;

  public SessionStoreFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ResultListener get() {
    return provide(module);
  }

  public static SessionStoreFactory create(CoreModule module) {
    return new SessionStoreFactory(module);
  }

  public static ResultListener provide(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBluetoothLeScannerCompat());
  }
}
