/*
 * Turns four providers into the ValtaLorCommands that AppModule.provideConfigurationManager builds
 * from a device connection, a profile repository, a flow provider and a configuration import
 * handler. The constructor and create only store the module and the providers. get() resolves each
 * provider at call time and forwards the values to the static provide, which can also be used on
 * its own when the values are already at hand.
 */
package app.di2;

import app.di.Preconditions;
import app.di.Provider;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.device4.ValtaLorCommands;
import app.profiles.ProfileRepository;
import de.valtalor.core.model.configuration.IConfigurationImportHandler;

/**
 * Supplies ValtaLorCommands by delegating to AppModule.provideConfigurationManager. This class
 * keeps no instance of its own, so every get() call asks the module to build one again.
 */
public final class ConfigurationServiceFactory implements dagger.internal.Factory<ValtaLorCommands> {
    /**
     * The module whose provideConfigurationManager does the construction; the factory adds no
     * logic of its own around that call.
     */
    private final AppModule module;
    private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;
    private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
    private final javax.inject.Provider<FlowProvider> flowProviderProvider;
    private final javax.inject.Provider<IConfigurationImportHandler> configurationImportHandlerProvider;

    public ConfigurationServiceFactory(AppModule appModule, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<FlowProvider> flowProviderProvider, javax.inject.Provider<IConfigurationImportHandler> configurationImportHandlerProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.flowProviderProvider = flowProviderProvider;
        this.configurationImportHandlerProvider = configurationImportHandlerProvider;
    }

    public static ConfigurationServiceFactory create(AppModule appModule, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<FlowProvider> flowProviderProvider, javax.inject.Provider<IConfigurationImportHandler> configurationImportHandlerProvider) {
        return new ConfigurationServiceFactory(appModule, deviceConnectionProvider, profileRepositoryProvider, flowProviderProvider, configurationImportHandlerProvider);
    }

    public static ValtaLorCommands provide(AppModule appModule, DeviceConnection deviceConnection, ProfileRepository profileRepository, FlowProvider flowProvider, IConfigurationImportHandler configurationImportHandler) {
        // Arguments are passed in the order the module method declares them. The module's result
        // then goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(appModule.provideConfigurationManager(deviceConnection, profileRepository, flowProvider, configurationImportHandler));
    }

    @Override
    public ValtaLorCommands get() {
        // Arguments are evaluated left to right, so a provider that throws stops the later
        // providers and the module call.
        return provide(this.module, this.deviceConnectionProvider.get(), this.profileRepositoryProvider.get(), this.flowProviderProvider.get(), this.configurationImportHandlerProvider.get());
    }
}
