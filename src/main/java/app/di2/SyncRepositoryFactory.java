/*
 * Supplies the app.device4 DeviceConnection by passing a BleScannerFactory and a
 * SessionComponent.Factory to AppModule.provideDeviceService. get() resolves both providers on
 * each call and forwards them to the static provide, which returns the module's result after
 * Preconditions.checkNotNullFromProvides. Nothing is cached here.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.di.Preconditions;
import app.di.Provider;
import app.injection.SessionComponent;
import bluetoothle.BleScannerFactory;

public final class SyncRepositoryFactory implements dagger.internal.Factory<DeviceConnection> {
    private final AppModule module;
    private final javax.inject.Provider<BleScannerFactory> bleScannerFactoryProvider;
    /**
     * This provider yields the nested Factory type of SessionComponent, not a SessionComponent
     * itself, and the module receives that factory object.
     */
    private final javax.inject.Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

    public SyncRepositoryFactory(AppModule appModule, javax.inject.Provider<BleScannerFactory> bleScannerFactoryProvider, javax.inject.Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
        this.module = appModule;
        this.bleScannerFactoryProvider = bleScannerFactoryProvider;
        this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
    }

    public static SyncRepositoryFactory create(AppModule appModule, javax.inject.Provider<BleScannerFactory> bleScannerFactoryProvider, javax.inject.Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
        return new SyncRepositoryFactory(appModule, bleScannerFactoryProvider, sessionComponentFactoryProvider);
    }

    public static DeviceConnection provide(AppModule appModule, BleScannerFactory bleScannerFactory, SessionComponent.Factory factory) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceService(bleScannerFactory, factory));
    }

    @Override
    public DeviceConnection get() {
        // The BleScannerFactory is resolved before the SessionComponent.Factory, because Java
        // evaluates arguments left to right.
        return provide(this.module, this.bleScannerFactoryProvider.get(), this.sessionComponentFactoryProvider.get());
    }
}
