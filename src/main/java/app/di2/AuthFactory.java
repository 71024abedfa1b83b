/*
 * Supplies a BleAdvertiserSource from CoreModule.provideFileStorage(), which takes no inputs. The
 * factory therefore holds only the module, and get() forwards to the static provide().
 */
package app.di2;

import app.device4.BleAdvertiserSource;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class AuthFactory implements Factory<BleAdvertiserSource> {
  @Override
  public BleAdvertiserSource get() {
    return provide(module);
  }

  private final CoreModule module;

  public AuthFactory(CoreModule module) {
    this.module = module;
  }

  public static AuthFactory create(CoreModule module) {
    return new AuthFactory(module);
  }

  public static BleAdvertiserSource provide(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFileStorage());
  }
}
