/*
 * Turns an FwUpdateConnector from a provider into a FirmwareUpdatePreparer by calling
 * AppModule.provideFirmwareUpdateUtil. get() goes through proxyProvide, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firmware.FirmwareUpdatePreparer;
import firmware.FwUpdateConnector;
import javax.inject.Provider;

public final class WrappedDepFactory implements Factory<FirmwareUpdatePreparer> {
    private final AppModule module;
    private final Provider<FwUpdateConnector> fwUpdateConnectorProvider;

    public WrappedDepFactory(AppModule appModule, Provider<FwUpdateConnector> fwUpdateConnectorProvider) {
        this.module = appModule;
        this.fwUpdateConnectorProvider = fwUpdateConnectorProvider;
    }

    public static WrappedDepFactory create(AppModule appModule, Provider<FwUpdateConnector> fwUpdateConnectorProvider) {
        return new WrappedDepFactory(appModule, fwUpdateConnectorProvider);
    }

    public static FirmwareUpdatePreparer proxyProvide(AppModule appModule, FwUpdateConnector fwUpdateConnector) {
        // FirmwareUpdatePreparer is one of the seven inputs ServiceDepsFactory passes to
        // provideFirmwareUpdateManager, so a null here stops that chain at this step rather than
        // later.
        return Preconditions.checkNotNullFromProvides(appModule.provideFirmwareUpdateUtil(fwUpdateConnector));
    }

    @Override
    public FirmwareUpdatePreparer get() {
        return proxyProvide(module, fwUpdateConnectorProvider.get());
    }
}
