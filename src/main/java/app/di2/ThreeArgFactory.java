/*
 * Produces an IntentHandler by passing a DeviceConnection, a PairingParametersParser and a
 * RuntimePermissionsChecker to AppModule.providePairingInitializer. It depends on the same
 * PairingParametersParser type that ActivityFactory produces. get() resolves the three providers
 * and routes them through proxyProvide, which null-checks the result.
 */
package app.di2;

import app.device4.DeviceConnection;
import app.device4.IntentHandler;
import app.filedata.RuntimePermissionsChecker;
import app.pairing.PairingParametersParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreeArgFactory implements Factory<IntentHandler> {
    private final AppModule module;
    private final Provider<DeviceConnection> deviceConnectionProvider;
    private final Provider<PairingParametersParser> pairingParametersParserProvider;
    /**
     * RuntimePermissionsChecker is also an input of the BatteryMonitor built through
     * AppModule.provideInternalStepCounterManager.
     */
    private final Provider<RuntimePermissionsChecker> permissionsCheckerProvider;

    public ThreeArgFactory(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<PairingParametersParser> pairingParametersParserProvider, Provider<RuntimePermissionsChecker> permissionsCheckerProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.pairingParametersParserProvider = pairingParametersParserProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static ThreeArgFactory create(AppModule appModule, Provider<DeviceConnection> deviceConnectionProvider, Provider<PairingParametersParser> pairingParametersParserProvider, Provider<RuntimePermissionsChecker> permissionsCheckerProvider) {
        return new ThreeArgFactory(appModule, deviceConnectionProvider, pairingParametersParserProvider, permissionsCheckerProvider);
    }

    public static IntentHandler proxyProvide(AppModule appModule, DeviceConnection deviceConnection, PairingParametersParser pairingParametersParser, RuntimePermissionsChecker runtimePermissionsChecker) {
        // Arguments reach providePairingInitializer unchecked, so a null from any provider is
        // forwarded; only a null result triggers NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providePairingInitializer(deviceConnection, pairingParametersParser, runtimePermissionsChecker));
    }

    @Override
    public IntentHandler get() {
        // Lookups run once per call in this order: connection, then parser, then permissions
        // checker.
        return proxyProvide(module, deviceConnectionProvider.get(), pairingParametersParserProvider.get(), permissionsCheckerProvider.get());
    }
}
