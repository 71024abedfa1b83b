/*
 * Supplies a PublicKeyProvider by calling CoreModule.provideKeyGenerator(), which takes no
 * arguments, so this factory needs no providers of its own.
 */
package app.di2;

import app.license.PublicKeyProvider;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class CloudConfigFactory implements Factory<PublicKeyProvider> {
  private final CoreModule module;

  public CloudConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PublicKeyProvider get() {
    // Delegates to the static provide(), so injected and direct calls share one module call.
    return provide(module);
  }

  public static CloudConfigFactory create(CoreModule module) {
    return new CloudConfigFactory(module);
  }

  public static PublicKeyProvider provide(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideKeyGenerator());
  }
}
