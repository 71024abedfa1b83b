/*
 * Dagger factory for a callback Listener that ServiceModule builds from the cloud service, a byte
 * transfer session, the profile repository, provisioning data, a preference store and a decoder.
 * Nothing is resolved at construction; get() reads all six Providers in order, then calls the
 * static method, which passes them on and rejects null. A Provider that throws stops get() before
 * the module is reached.
 */
package app.di2;

import app.cloud.CloudService;
import app.device4.ByteTransferSession;
import app.device4.PreferenceStore;
import app.filedata.Decoder;
import app.profiles.ProfileRepository;
import callback.Listener;
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData;

/**
 * Supplies Listener from ServiceModule.createOtaConfigManager.
 */
public final class ListenerProvider implements dagger.internal.Factory<Listener> {
  /**
   * Holds the ServiceModule whose createOtaConfigManager does the construction.
   */
  private final ServiceModule module;

  private final javax.inject.Provider<CloudService> pgCloudProvider;

  private final javax.inject.Provider<ByteTransferSession> configFileStorageProvider;

  private final javax.inject.Provider<ProfileRepository> configurationPersistenceProvider;

  /**
   * ProvisioningData is resolved on every get() like the others, so a Listener receives the value
   * current at that moment rather than one captured when the factory was built.
   */
  private final javax.inject.Provider<ProvisioningData> provisioningDataProvider;

  private final javax.inject.Provider<PreferenceStore> keyValueStorageProvider;

  private final javax.inject.Provider<Decoder> binaryDataDecoderProvider;

  public ListenerProvider(ServiceModule module, javax.inject.Provider<CloudService> pgCloudProvider, javax.inject.Provider<ByteTransferSession> configFileStorageProvider, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<ProvisioningData> provisioningDataProvider, javax.inject.Provider<PreferenceStore> keyValueStorageProvider, javax.inject.Provider<Decoder> binaryDataDecoderProvider) {
    this.module = module;
    this.pgCloudProvider = pgCloudProvider;
    this.configFileStorageProvider = configFileStorageProvider;
    this.configurationPersistenceProvider = configurationPersistenceProvider;
    this.provisioningDataProvider = provisioningDataProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.binaryDataDecoderProvider = binaryDataDecoderProvider;
  }

  public static ListenerProvider create(ServiceModule module, javax.inject.Provider<CloudService> pgCloudProvider, javax.inject.Provider<ByteTransferSession> configFileStorageProvider, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<ProvisioningData> provisioningDataProvider, javax.inject.Provider<PreferenceStore> keyValueStorageProvider, javax.inject.Provider<Decoder> binaryDataDecoderProvider) {
    return new ListenerProvider(module, pgCloudProvider, configFileStorageProvider, configurationPersistenceProvider, provisioningDataProvider, keyValueStorageProvider, binaryDataDecoderProvider);
  }

  /**
   * Takes resolved values instead of Providers, in the same order get() passes them; a null from
   * the module becomes a NullPointerException.
   */
  public static Listener createOtaConfigManager(ServiceModule instance, CloudService pgCloud, ByteTransferSession configFileStorage, ProfileRepository configurationPersistence, ProvisioningData provisioningData, PreferenceStore keyValueStorage, Decoder binaryDataDecoder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOtaConfigManager(pgCloud, configFileStorage, configurationPersistence, provisioningData, keyValueStorage, binaryDataDecoder));
  }

  @Override
  public Listener get() {
    // One module call per get(), with each Provider asked exactly once for that call.
    return createOtaConfigManager(module, pgCloudProvider.get(), configFileStorageProvider.get(), configurationPersistenceProvider.get(), provisioningDataProvider.get(), keyValueStorageProvider.get(), binaryDataDecoderProvider.get());
  }
}
