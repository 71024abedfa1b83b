/*
 * Dagger factory for MqttConfigListener that gathers a Context, a message parser and handler, the
 * device connection, button and scanner-state helpers, a device id source, a connection monitor, a
 * FlowProvider and a UriFactory, and passes all ten to AppModule. The constructor stores the
 * Providers untouched; get() resolves each in that order, then calls the static method, which
 * forwards the values and rejects a null result. Building the factory therefore starts nothing;
 * only get() reaches the module.
 */
package app.di2;

import android.content.Context;
import app.bluetooth.UriFactory;
import app.device4.ConnectionMonitor;
import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.device4.FlowProvider;
import app.messaging.MqttConfigListener;
import app.streams.ButtonPressHelper;
import app.streams.MessagesParser;
import app.streams.ScannerStateHelper;
import app.streams.StreamsApiMessagesHandler;

/**
 * Supplies MqttConfigListener from AppModule.provideMqttIntegration.
 */
public final class MqttConfigListenerProvider implements dagger.internal.Factory<MqttConfigListener> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Parser and handler come as a pair, second and third in every argument list.
   */
  private final javax.inject.Provider<MessagesParser> streamsApiMessagesParserProvider;

  private final javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider;

  /**
   * DeviceConnection is also a dependency of BarcodeEventSourceProvider; whether both get one
   * instance depends on the Provider passed in, not on this class.
   */
  private final javax.inject.Provider<DeviceConnection> deviceServiceProvider;

  private final javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider;

  private final javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider;

  /**
   * Yields the DeviceIdSource that the module receives seventh.
   */
  private final javax.inject.Provider<DeviceIdSource> installationIdProviderProvider;

  /**
   * The ConnectionMonitor goes eighth, just before the FlowProvider.
   */
  private final javax.inject.Provider<ConnectionMonitor> internetConnectionNotifierProvider;

  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  /**
   * The UriFactory is last in every argument list of this class.
   */
  private final javax.inject.Provider<UriFactory> uriProviderProvider;

  public MqttConfigListenerProvider(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MessagesParser> streamsApiMessagesParserProvider, javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider, javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider, javax.inject.Provider<DeviceIdSource> installationIdProviderProvider, javax.inject.Provider<ConnectionMonitor> internetConnectionNotifierProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<UriFactory> uriProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.streamsApiMessagesParserProvider = streamsApiMessagesParserProvider;
    this.streamsApiMessagesHandlerProvider = streamsApiMessagesHandlerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.buttonPressHelperProvider = buttonPressHelperProvider;
    this.scannerStateHelperProvider = scannerStateHelperProvider;
    this.installationIdProviderProvider = installationIdProviderProvider;
    this.internetConnectionNotifierProvider = internetConnectionNotifierProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.uriProviderProvider = uriProviderProvider;
  }

  /**
   * Takes the same ten Providers as the constructor, in the same order.
   */
  public static MqttConfigListenerProvider create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MessagesParser> streamsApiMessagesParserProvider, javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider, javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider, javax.inject.Provider<DeviceIdSource> installationIdProviderProvider, javax.inject.Provider<ConnectionMonitor> internetConnectionNotifierProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<UriFactory> uriProviderProvider) {
    return new MqttConfigListenerProvider(module, contextProvider, streamsApiMessagesParserProvider, streamsApiMessagesHandlerProvider, deviceServiceProvider, buttonPressHelperProvider, scannerStateHelperProvider, installationIdProviderProvider, internetConnectionNotifierProvider, schedulerProviderProvider, uriProviderProvider);
  }

  public static MqttConfigListener provideMqttIntegration(AppModule instance, Context context, MessagesParser streamsApiMessagesParser, StreamsApiMessagesHandler streamsApiMessagesHandler, DeviceConnection deviceService, ButtonPressHelper buttonPressHelper, ScannerStateHelper scannerStateHelper, DeviceIdSource installationIdProvider, ConnectionMonitor internetConnectionNotifier, FlowProvider schedulerProvider, UriFactory uriProvider) {
    // A null from provideMqttIntegration becomes a NullPointerException, so callers never get a
    // null MqttConfigListener from this class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMqttIntegration(context, streamsApiMessagesParser, streamsApiMessagesHandler, deviceService, buttonPressHelper, scannerStateHelper, installationIdProvider, internetConnectionNotifier, schedulerProvider, uriProvider));
  }

  @Override
  public MqttConfigListener get() {
    // Ten Provider.get() calls run before the module call; an exception from any of them means the
    // module is never called.
    return provideMqttIntegration(module, contextProvider.get(), streamsApiMessagesParserProvider.get(), streamsApiMessagesHandlerProvider.get(), deviceServiceProvider.get(), buttonPressHelperProvider.get(), scannerStateHelperProvider.get(), installationIdProviderProvider.get(), internetConnectionNotifierProvider.get(), schedulerProviderProvider.get(), uriProviderProvider.get());
  }
}
