/*
 * Builds a DisplayIntentApi through AppModule.provideDisplayIntentApiHandler from a Context, an
 * IntentApiBroadcaster, the app.device4 DeviceConnection and an IntentSetScreenApiHandler. The
 * constructor and create store the four providers untouched, and they are resolved only when get()
 * runs. The factory keeps no built instance, so each call goes back to the module. The static
 * provide forwards the four values and passes the module's result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;
import api.intent.DisplayIntentApi;
import api.intent.IntentApiBroadcaster;
import api.intent.IntentSetScreenApiHandler;
import app.device4.DeviceConnection;
import app.di.Preconditions;
import app.di.Provider;

public final class NotificationServiceFactory implements dagger.internal.Factory<DisplayIntentApi> {
    /**
     * The module whose provideDisplayIntentApiHandler does the construction.
     */
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider;
    private final javax.inject.Provider<DeviceConnection> deviceConnectionProvider;
    private final javax.inject.Provider<IntentSetScreenApiHandler> intentSetScreenApiHandlerProvider;

    public NotificationServiceFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<IntentSetScreenApiHandler> intentSetScreenApiHandlerProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.intentApiBroadcasterProvider = intentApiBroadcasterProvider;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.intentSetScreenApiHandlerProvider = intentSetScreenApiHandlerProvider;
    }

    public static NotificationServiceFactory create(AppModule appModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IntentApiBroadcaster> intentApiBroadcasterProvider, javax.inject.Provider<DeviceConnection> deviceConnectionProvider, javax.inject.Provider<IntentSetScreenApiHandler> intentSetScreenApiHandlerProvider) {
        return new NotificationServiceFactory(appModule, contextProvider, intentApiBroadcasterProvider, deviceConnectionProvider, intentSetScreenApiHandlerProvider);
    }

    public static DisplayIntentApi provide(AppModule appModule, Context context, IntentApiBroadcaster intentApiBroadcaster, DeviceConnection deviceConnection, IntentSetScreenApiHandler intentSetScreenApiHandler) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDisplayIntentApiHandler(context, intentApiBroadcaster, deviceConnection, intentSetScreenApiHandler));
    }

    @Override
    public DisplayIntentApi get() {
        // Arguments are evaluated left to right, so the Context is fetched first and the
        // IntentSetScreenApiHandler last. If any provider throws, the module method is not reached
        // and no DisplayIntentApi is built.
        return provide(this.module, this.contextProvider.get(), this.intentApiBroadcasterProvider.get(), this.deviceConnectionProvider.get(), this.intentSetScreenApiHandlerProvider.get());
    }
}
