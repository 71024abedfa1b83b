package app.device4

import app.device2.DeviceApi
import app.device2.DeviceException
import app.disposables.Disposer
import app.disposables.addTo
import app.profiles.ProfileRepository
import d7.c_2
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.configuration.IConfigurationImportHandler
import de.valtalor.core.model.rule.MarkConfiguration
import de.valtalor.core.model.rule.Profile
import pg.d
import rf.b_2
import rg.a_2

class ScannerConfiguratorImpl(
        private val deviceService: DeviceConnection,
        private val configurationPersistence: ProfileRepository,
        schedulerProvider: FlowProvider,
        configurationImportHandler: IConfigurationImportHandler
) : ScannerConfigurator {
    /**
     * Owns both subjects and both init subscriptions; die() releases all of them through this
     * single disposer.
     */
    private val disposer = Disposer.create()
    private val importResults = a_2.q1<ConfigImportResult>().apply { addTo(disposer) }
    private val scannerConfigurationState = c_2.p1<ScannerConfigurationState>().apply { addTo(disposer) }

    init {
        // Reconfigures the scanner with the current profile after a configuration file was imported
        configurationImportHandler.observeAndApplyNewConfig()
                .T0(schedulerProvider.flowC)
                .A0(schedulerProvider.flowC)
                .Q { observeEvents().d(it) }
                .X { it is ConfigImportResult.MessageFailure }
                .Y0 { configurationPersistence.getProfiles().i() }
                .W0 {
                    gn.a_2.a.o("Trying to configure scanner after new file was imported")
                    configureScanner(it).x()
                }
                .d({ error ->
                    gn.a_2.a.g(error, "Thrown error broke the scanner reconfiguration after file import observer. Error: ${error.message}")
                    gn.a_2.a.h("Thrown error broke the scanner reconfiguration after file import observer. Error: ${error.message}")
                }, {
                    gn.a_2.a.o("Scanner reconfiguration observer completed")
                })
                .addTo(disposer)

        // Sends the profile's mark configuration to every newly connected (not reconnected) device
        deviceService.observeConnectionStatus()
                .T0(schedulerProvider.flowC)
                .A0(schedulerProvider.flowC)
                .X { it is BluetoothConnectionStatus.Connected && !it.isReconnection() }
                .v0 { (it as BluetoothConnectionStatus.Connected).device }
                .j1(configurationPersistence.getProfiles().B()) { device, profile -> device to profile }
                .v0 { it.first to it.second.markConfiguration }
                .e0 { configureDevice(it) }
                .C()
                .addTo(disposer)
    }

    /**
     * Without a mark configuration this fails with NoScannerConfigException and reports
     * NoConfigStatus. Otherwise the configuration is sent only while the device status is
     * Connected.
     */
    private fun configureScanner(profile: Profile, parameters: PgCommandParams = PgCommandParams()): b_2 {
        return profile.markConfiguration
                ?.let { markConfig ->
                    deviceService.observeConnectionStatus()
                            .Z()
                            .u { connectionStatus ->
                                when (connectionStatus) {
                                    is BluetoothConnectionStatus.Connected -> {
                                        // Forwards the caller's command parameters.
                                        // configureDevice sends the configuration without them.
                                        connectionStatus.device
                                                .sendMarkConfiguration(PgCommand(markConfig, parameters))
                                    }
                                    is BluetoothConnectionStatus.Disconnected -> {
                                        gn.a_2.a.o("There is no connected device")
                                        // Disconnected and every other status map to different
                                        // exceptions, so "no device" stays distinguishable from
                                        // "not ready".
                                        b_2.o(DeviceException.NotConnectedException())
                                    }
                                    else -> {
                                        gn.a_2.a.t("The device is not ready")
                                        b_2.o(DeviceException.NotReadyException())
                                    }
                                }
                            }
                            .k { notifyConfiguredSuccessfully() }
                            .l { ex ->
                                gn.a_2.a.h("Failed to configure connected device. Error: ${ex.message}")
                                gn.a_2.a.g(ex, "Failed to configure connected device")
                                observeStates().accept(ScannerConfigurationState(ScanStatus.ErrorStatus(ex)))
                            }

                } ?: b_2.o(ConfigurationException.NoScannerConfigException()).apply {
            // This apply block runs as soon as configureScanner is called, not when the result is
            // subscribed. NoConfigStatus is therefore published even if nobody subscribes.
            gn.a_2.a.o("There is no Scanner configuration assigned to profile ${profile.profileId}")
            observeStates().accept(ScannerConfigurationState(ScanStatus.NoConfigStatus))
        }
    }

    private fun notifyConfiguredSuccessfully() {
        gn.a_2.a.o("Connected device is configured successfully")
        observeStates().accept(ScannerConfigurationState(ScanStatus.SuccessStatus))
    }

    /**
     * Handles first connections only, since reconnections are excluded upstream. A missing mark
     * configuration is reported as NoConfigStatus, not ErrorStatus.
     */
    private fun configureDevice(it: Pair<DeviceApi, MarkConfiguration?>): b_2 {
        val markConfig = it.second
        return if (markConfig != null) {
            it.first.sendMarkConfiguration(PgCommand(markConfig))
                    .k {
                        gn.a_2.a.o("Device configured successfully")
                        observeStates().accept(ScannerConfigurationState(ScanStatus.SuccessStatus))
                    }
                    .l { ex ->
                        gn.a_2.a.t("Failed to configure device. ${ex.message}")
                        gn.a_2.a.g(ex, "Failed to configure device")
                        observeStates().accept(ScannerConfigurationState(ScanStatus.ErrorStatus(ex)))
                    }
                    .x()
        } else {
            gn.a_2.a.o("There is no Scanner configuration assigned to the profile")
            observeStates().accept(ScannerConfigurationState(ScanStatus.NoConfigStatus))
            b_2.g()
        }
    }

    /**
     * The command's data is looked up as a profile id, and its params are passed on to the scanner
     * command.
     */
    override fun sendCommand(profileCommand: PgCommand<String>): b_2 =
            configurationPersistence.getProfile(profileCommand.data)
                    .u {
                        gn.a_2.a.e("loaded profile: $it")
                        gn.a_2.a.o("Trying to configure scanner after changing active profile")
                        configureScanner(it, profileCommand.params).x()
                    }

    /**
     * Goes through the same path as sendCommand, with the id as the command's only argument.
     */
    override fun sendText(profileId: String): b_2 = sendCommand(PgCommand(profileId))

    override fun die() {
        disposer.dispose()
    }

    /**
     * Returns the internal subjects themselves. This class also publishes its own states through
     * observeStates().
     */
    override fun observeEvents(): a_2<ConfigImportResult> = importResults
    override fun observeStates(): c_2<ScannerConfigurationState> = scannerConfigurationState
}
