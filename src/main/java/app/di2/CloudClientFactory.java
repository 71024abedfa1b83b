/*
 * Supplies a FileHasher2 by calling CoreModule.provideHashing with no other inputs on every get().
 * The result passes through checkNotNullFromProvides, which throws if the module returns null.
 */
package app.di2;

import app.filedata.FileHasher2;

public final class CloudClientFactory implements dagger.internal.Factory<FileHasher2> {
  private final CoreModule module;

  public CloudClientFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FileHasher2 get() {
    return provideCloudClient(module);
  }

  public static CloudClientFactory create(CoreModule module) {
    return new CloudClientFactory(module);
  }

  public static FileHasher2 provideCloudClient(CoreModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHashing());
  }
}
