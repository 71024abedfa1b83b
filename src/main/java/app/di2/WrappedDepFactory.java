package app.di2;

import app.di.b_2;
import app.di.d_2;
import firmware.FirmwareUpdatePreparer;
import firmware.FwUpdateConnector;
import jh.a_2;

/**
 * Turns a FwUpdateConnector into a FirmwareUpdatePreparer. The connector type is the one
 * WDepFactory produces, and both factories go through AppModule.
 */
public final class WrappedDepFactory implements b_2<FirmwareUpdatePreparer> {
    private final AppModule module;
    private final a_2<FwUpdateConnector> fwUpdateConnectorProvider;

    public WrappedDepFactory(AppModule appModule, a_2<FwUpdateConnector> fwUpdateConnectorProvider) {
        this.module = appModule;
        this.fwUpdateConnectorProvider = fwUpdateConnectorProvider;
    }

    public static WrappedDepFactory create(AppModule appModule, a_2<FwUpdateConnector> fwUpdateConnectorProvider) {
        return new WrappedDepFactory(appModule, fwUpdateConnectorProvider);
    }

    public static FirmwareUpdatePreparer proxyProvide(AppModule appModule, FwUpdateConnector fwUpdateConnector) {
        return d_2.c(appModule.provideFirmwareUpdateUtil(fwUpdateConnector));
    }

    @Override
    public FirmwareUpdatePreparer get() {
        return proxyProvide(module, fwUpdateConnectorProvider.get());
    }
}
