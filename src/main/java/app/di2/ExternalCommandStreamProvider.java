/*
 * Dagger factory that gathers eight dependencies, namely a command source and handler, a file
 * helper, a FlowProvider, three byte-handling types and a codec, and hands them to AppModule to
 * build an ExternalCommandStream. Providers are stored unresolved and only read inside get(), in
 * constructor order, so building this factory triggers no work downstream. The static provide
 * method makes the same call for callers holding resolved values and turns a null result into a
 * NullPointerException.
 */
package app.di2;

import app.device4.ByteArrayConsumer;
import app.device4.ByteSink;
import app.device4.ByteTransferSession;
import app.device4.FlowProvider;
import app.filedata.Codec;
import app.fileintent.ExternalCommandHandler;
import app.fileintent.ExternalCommandSource;
import app.fileintent.ExternalCommandStream;
import app.fileintent.FileAssistantHelper;

/**
 * Supplies ExternalCommandStream from AppModule.provideManagedConfigurationsHandler.
 */
public final class ExternalCommandStreamProvider implements dagger.internal.Factory<ExternalCommandStream> {
  private final AppModule module;

  /**
   * Order matters: the module call takes the ExternalCommandSource first, then the
   * ExternalCommandHandler held in the next field.
   */
  private final javax.inject.Provider<ExternalCommandSource> managedConfigurationsReceiverProvider;

  private final javax.inject.Provider<ExternalCommandHandler> fileDataIntentsObserverProvider;

  private final javax.inject.Provider<FileAssistantHelper> fileAssistantHelperProvider;

  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  /**
   * This and the next two Providers supply the byte-handling types in the order the module
   * expects: ByteTransferSession, then ByteArrayConsumer, then ByteSink.
   */
  private final javax.inject.Provider<ByteTransferSession> configFileStorageProvider;

  private final javax.inject.Provider<ByteArrayConsumer> provisioningFileStorageProvider;

  private final javax.inject.Provider<ByteSink> licenseFileStorageProvider;

  /**
   * The Codec goes last in every argument list of this class.
   */
  private final javax.inject.Provider<Codec> base64Provider;

  public ExternalCommandStreamProvider(AppModule module, javax.inject.Provider<ExternalCommandSource> managedConfigurationsReceiverProvider, javax.inject.Provider<ExternalCommandHandler> fileDataIntentsObserverProvider, javax.inject.Provider<FileAssistantHelper> fileAssistantHelperProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<ByteTransferSession> configFileStorageProvider, javax.inject.Provider<ByteArrayConsumer> provisioningFileStorageProvider, javax.inject.Provider<ByteSink> licenseFileStorageProvider, javax.inject.Provider<Codec> base64Provider) {
    this.module = module;
    this.managedConfigurationsReceiverProvider = managedConfigurationsReceiverProvider;
    this.fileDataIntentsObserverProvider = fileDataIntentsObserverProvider;
    this.fileAssistantHelperProvider = fileAssistantHelperProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.configFileStorageProvider = configFileStorageProvider;
    this.provisioningFileStorageProvider = provisioningFileStorageProvider;
    this.licenseFileStorageProvider = licenseFileStorageProvider;
    this.base64Provider = base64Provider;
  }

  /**
   * Equivalent to the constructor; takes the same nine arguments in the same order.
   */
  public static ExternalCommandStreamProvider create(AppModule module, javax.inject.Provider<ExternalCommandSource> managedConfigurationsReceiverProvider, javax.inject.Provider<ExternalCommandHandler> fileDataIntentsObserverProvider, javax.inject.Provider<FileAssistantHelper> fileAssistantHelperProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<ByteTransferSession> configFileStorageProvider, javax.inject.Provider<ByteArrayConsumer> provisioningFileStorageProvider, javax.inject.Provider<ByteSink> licenseFileStorageProvider, javax.inject.Provider<Codec> base64Provider) {
    return new ExternalCommandStreamProvider(module, managedConfigurationsReceiverProvider, fileDataIntentsObserverProvider, fileAssistantHelperProvider, schedulerProviderProvider, configFileStorageProvider, provisioningFileStorageProvider, licenseFileStorageProvider, base64Provider);
  }

  public static ExternalCommandStream provideManagedConfigurationsHandler(AppModule instance, ExternalCommandSource managedConfigurationsReceiver, ExternalCommandHandler fileDataIntentsObserver, FileAssistantHelper fileAssistantHelper, FlowProvider schedulerProvider, ByteTransferSession configFileStorage, ByteArrayConsumer provisioningFileStorage, ByteSink licenseFileStorage, Codec base64) {
    // Rejects a null from the module, so an ExternalCommandStream obtained here is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideManagedConfigurationsHandler(managedConfigurationsReceiver, fileDataIntentsObserver, fileAssistantHelper, schedulerProvider, configFileStorage, provisioningFileStorage, licenseFileStorage, base64));
  }

  @Override
  public ExternalCommandStream get() {
    // All eight Providers are called on every get(); if any of them throws, the module is never
    // called and the exception reaches the caller.
    return provideManagedConfigurationsHandler(module, managedConfigurationsReceiverProvider.get(), fileDataIntentsObserverProvider.get(), fileAssistantHelperProvider.get(), schedulerProviderProvider.get(), configFileStorageProvider.get(), provisioningFileStorageProvider.get(), licenseFileStorageProvider.get(), base64Provider.get());
  }
}
