/*
 * Supplies a TaskScheduler built by AppModule.provideWebSocketIntegration from a
 * StreamsApiMessagesHandler, a MessagesParser, a ScannerStateHelper, a ButtonPressHelper, the
 * app.device4 DeviceConnection and a DeviceIdSource. The StreamsApiMessagesHandler input is the
 * same type that BatteryMonitorFactory supplies. The constructor and create only store the module
 * and the six providers. get() resolves them in field order and passes the values to the static
 * provide, which checks the module's result through Preconditions.checkNotNullFromProvides before
 * returning it. No built instance is kept between calls.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.DeviceIdSource;
import app.di.Preconditions;
import app.di.Provider;
import app.streams.ButtonPressHelper;
import app.streams.MessagesParser;
import app.streams.ScannerStateHelper;
import app.streams.StreamsApiMessagesHandler;
import app.streams.TaskScheduler;

public final class SyncCoordinatorFactory implements dagger.internal.Factory<TaskScheduler> {
    private final AppModule module;
    /**
     * Resolved first in get(), so any work its provider does to produce a
     * StreamsApiMessagesHandler happens before the other five inputs are fetched.
     */
    private final javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider;
    private final javax.inject.Provider<MessagesParser> messagesParserProvider;
    private final javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider;
    private final javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider;
    private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;
    /**
     * The DeviceIdSource provider is the last one resolved in get().
     */
    private final javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider;

    public SyncCoordinatorFactory(AppModule appModule, javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider, javax.inject.Provider<MessagesParser> messagesParserProvider, javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider, javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider) {
        this.module = appModule;
        this.streamsApiMessagesHandlerProvider = streamsApiMessagesHandlerProvider;
        this.messagesParserProvider = messagesParserProvider;
        this.scannerStateHelperProvider = scannerStateHelperProvider;
        this.buttonPressHelperProvider = buttonPressHelperProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.deviceIdSourceProvider = deviceIdSourceProvider;
    }

    public static SyncCoordinatorFactory create(AppModule appModule, javax.inject.Provider<StreamsApiMessagesHandler> streamsApiMessagesHandlerProvider, javax.inject.Provider<MessagesParser> messagesParserProvider, javax.inject.Provider<ScannerStateHelper> scannerStateHelperProvider, javax.inject.Provider<ButtonPressHelper> buttonPressHelperProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<DeviceIdSource> deviceIdSourceProvider) {
        return new SyncCoordinatorFactory(appModule, streamsApiMessagesHandlerProvider, messagesParserProvider, scannerStateHelperProvider, buttonPressHelperProvider, deviceConnectionProvider, deviceIdSourceProvider);
    }

    public static TaskScheduler provide(AppModule appModule, StreamsApiMessagesHandler streamsApiMessagesHandler, MessagesParser messagesParser, ScannerStateHelper scannerStateHelper, ButtonPressHelper buttonPressHelper, DeviceConnection deviceConnection, DeviceIdSource deviceIdSource) {
        // The six values are forwarded in the order provideWebSocketIntegration declares them;
        // only the returned value is checked, not the inputs.
        return Preconditions.checkNotNullFromProvides(appModule.provideWebSocketIntegration(streamsApiMessagesHandler, messagesParser, scannerStateHelper, buttonPressHelper, deviceConnection, deviceIdSource));
    }

    @Override
    public TaskScheduler get() {
        // If any provider throws, the later ones are not asked and the module is never reached.
        return provide(this.module, this.streamsApiMessagesHandlerProvider.get(), this.messagesParserProvider.get(), this.scannerStateHelperProvider.get(), this.buttonPressHelperProvider.get(), this.deviceConnectionProvider.get(), this.deviceIdSourceProvider.get());
    }
}
