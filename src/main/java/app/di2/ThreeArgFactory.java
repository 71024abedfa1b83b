package app.di2;

import app.device4.DeviceConnection;
import app.device4.IntentHandler;
import app.filedata.RuntimePermissionsChecker;
import app.pairing.PairingParametersParser;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Makes an IntentHandler from three inputs. The parser type is what ActivityFactory produces, and
 * the checker type also feeds ContextConfigFactory.
 */
public final class ThreeArgFactory implements b_2<IntentHandler> {
    private final AppModule module;
    private final a_2<DeviceConnection> deviceConnectionProvider;
    private final a_2<PairingParametersParser> pairingParametersParserProvider;
    private final a_2<RuntimePermissionsChecker> permissionsCheckerProvider;

    public ThreeArgFactory(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<PairingParametersParser> pairingParametersParserProvider, a_2<RuntimePermissionsChecker> permissionsCheckerProvider) {
        this.module = appModule;
        this.deviceConnectionProvider = deviceConnectionProvider;
        this.pairingParametersParserProvider = pairingParametersParserProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static ThreeArgFactory create(AppModule appModule, a_2<DeviceConnection> deviceConnectionProvider, a_2<PairingParametersParser> pairingParametersParserProvider, a_2<RuntimePermissionsChecker> permissionsCheckerProvider) {
        return new ThreeArgFactory(appModule, deviceConnectionProvider, pairingParametersParserProvider, permissionsCheckerProvider);
    }

    public static IntentHandler proxyProvide(AppModule appModule, DeviceConnection deviceConnection, PairingParametersParser pairingParametersParser, RuntimePermissionsChecker runtimePermissionsChecker) {
        return d_2.c(appModule.providePairingInitializeHelper(deviceConnection, pairingParametersParser, runtimePermissionsChecker));
    }

    @Override
    public IntentHandler get() {
        // The three providers are read left to right on every get(), with no caching, before
        // providePairingInitializeHelper builds the result.
        return proxyProvide(module, deviceConnectionProvider.get(), pairingParametersParserProvider.get(), permissionsCheckerProvider.get());
    }
}
