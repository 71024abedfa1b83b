package app.di2;

import provisioning.ProvisioningFileUploader;
import provisioning.ProvisioningRepository;

/**
 * Supplies ProvisioningFileUploader from ProvisioningModule.provideBulkProvisioningHandler. It is
 * built on the ProvisioningRepository.
 */
public final class ProvisioningFileUploaderProvider implements e8.b_2<ProvisioningFileUploader> {
  private final ProvisioningModule module;

  private final jh.a_2<ProvisioningRepository> provisioningRepositoryProvider;

  public ProvisioningFileUploaderProvider(ProvisioningModule module,
      jh.a_2<ProvisioningRepository> provisioningRepositoryProvider) {
    this.module = module;
    this.provisioningRepositoryProvider = provisioningRepositoryProvider;
  }

  public static ProvisioningFileUploaderProvider create(ProvisioningModule module,
      jh.a_2<ProvisioningRepository> provisioningRepositoryProvider) {
    return new ProvisioningFileUploaderProvider(module, provisioningRepositoryProvider);
  }

  /**
   * provisioningFileStorage is the ProvisioningRepository, the same kind of value the handle
   * yields in get().
   */
  public static ProvisioningFileUploader provideProvisioningFileUploader(ProvisioningModule instance,
      ProvisioningRepository provisioningFileStorage) {
    return e8.d_2.c(instance.provideBulkProvisioningHandler(provisioningFileStorage));
  }

  @Override
  public ProvisioningFileUploader get() {
    return provideProvisioningFileUploader(module, provisioningRepositoryProvider.get());
  }
}
