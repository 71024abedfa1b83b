package app.di2;

import app.filedata.FileHasher2;

/**
 * FileHasher2 comes from CoreModule.provideHashing, and no inputs are needed.
 */
public final class CloudClientFactory implements e8.b_2<FileHasher2> {
  private final CoreModule module;

  public CloudClientFactory(CoreModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call reaches the module.
   */
  @Override
  public FileHasher2 get() {
    return provideCloudClient(module);
  }

  public static CloudClientFactory create(CoreModule module) {
    return new CloudClientFactory(module);
  }

  public static FileHasher2 provideCloudClient(CoreModule module) {
    return e8.d_2.c(module.provideHashing());
  }
}
