/*
 * Dagger factory that builds a ProvisioningFileUploader through
 * ProvisioningModule.provideBulkProvisioningHandler from a ProvisioningRepository resolved on
 * every get. ScanProvider in this package produces the ProvisioningRepository type it consumes.
 */
package app.di2;

import provisioning.ProvisioningFileUploader;
import provisioning.ProvisioningRepository;

public final class ProvisioningFileUploaderProvider implements dagger.internal.Factory<ProvisioningFileUploader> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider;

  public ProvisioningFileUploaderProvider(ProvisioningModule module,
      javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider) {
    this.module = module;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
  }

  public static ProvisioningFileUploaderProvider create(ProvisioningModule module,
      javax.inject.Provider<ProvisioningRepository> provisioningRepositoryProvider) {
    return new ProvisioningFileUploaderProvider(module, provisioningRepositoryProvider);
  }

  /**
   * The repository is passed under the name provisioningFileStorage; a null uploader raises
   * NullPointerException.
   */
  public static ProvisioningFileUploader provideProvisioningFileUploader(ProvisioningModule instance,
      ProvisioningRepository provisioningFileStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBulkProvisioningHandler(provisioningFileStorage));
  }

  @Override
  public ProvisioningFileUploader get() {
    // Nothing is cached, so each call resolves the repository and calls the module again.
    return provideProvisioningFileUploader(module, provisioningRepositoryProvider.get());
  }
}
