/*
 * Keeps a connected scanner configured with a profile's mark configuration and reports each
 * outcome. The constructor wires two streams. One republishes import results and may reconfigure
 * the scanner with the stored profile. The other configures each freshly connected device.
 * sendCommand and sendText configure the scanner for a profile id on demand. Each attempt pushes a
 * success, error or no-config state to the relay from observeStates, and die disposes everything
 * built here.
 */
package app.device4

import app.device2.DeviceApi
import app.device2.DeviceException
import disposal.Disposer
import disposal.addTo
import app.profiles.ProfileRepository
import com.jakewharton.rxrelay3.PublishRelay
import de.valtalor.core.model.PgCommand
import de.valtalor.core.model.PgCommandParams
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.configuration.IConfigurationImportHandler
import de.valtalor.core.model.rule.MarkConfiguration
import de.valtalor.core.model.rule.Profile
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import app.device4.DeviceState as ScannerConfigurationState
import app.device4.FailureReason as ConfigImportResult

/**
 * Subscribes in its constructor, so both background streams run on schedulerProvider.flowC from
 * construction until die.
 */
class ScannerConfiguratorImpl(
        private val deviceService: DeviceConnection,
        private val configurationPersistence: ProfileRepository,
        schedulerProvider: FlowProvider,
        configurationImportHandler: IConfigurationImportHandler
) : ValtaLorCommands {
    private val disposer = Disposer.create()
    /**
     * The BehaviorSubject replays the latest import result to each new subscriber of
     * getFailureReasons.
     */
    private val importResults = BehaviorSubject.create<ConfigImportResult>().apply { addTo(disposer) }
    /**
     * The PublishRelay holds no value and never terminates, so observers of observeStates see only
     * states emitted after they subscribe.
     */
    private val scannerConfigurationState = PublishRelay.create<ScannerConfigurationState>().apply { addTo(disposer) }

    /**
     * Every import result reaches importResults before the filter, and only MessageFailure results
     * go on; switchMapSingle and switchMapCompletable cancel a pending lookup or configuration
     * when a newer result arrives.
     */
    init {
        // Reconfigures the scanner with the current profile after a configuration file was imported
        configurationImportHandler.observeAndApplyNewConfig()
                .subscribeOn(schedulerProvider.flowC)
                .observeOn(schedulerProvider.flowC)
                .doOnNext { importResults.onNext(it) }
                .filter { it is ConfigImportResult.MessageFailure }
                .switchMapSingle { configurationPersistence.getProfiles().firstOrError() }
                .switchMapCompletable {
                    Timber.i("Trying to configure scanner after new file was imported")
                    // onErrorComplete stops one failed configuration from ending the whole
                    // observer; the failure has already been reported through observeStates.
                    configureScanner(it).onErrorComplete()
                }
                .subscribeBy({ error ->
                    Timber.e(error, "Thrown error broke the scanner reconfiguration after file import observer. Error: ${error.message}")
                    Timber.e("Thrown error broke the scanner reconfiguration after file import observer. Error: ${error.message}")
                }, {
                    Timber.i("Scanner reconfiguration observer completed")
                })
                .addTo(disposer)

        // Sends the profile's mark configuration to every newly connected (not reconnected) device
        deviceService.observeConnectionStatus()
                .subscribeOn(schedulerProvider.flowC)
                .observeOn(schedulerProvider.flowC)
                .filter { it is BluetoothConnectionStatus.Connected && !it.isReconnection() }
                .map { (it as BluetoothConnectionStatus.Connected).device }
                .withLatestFrom(configurationPersistence.getProfiles().toObservable()) { device, profile -> device to profile }
                .map { it.first to it.second.markConfiguration }
                .flatMapCompletable { configureDevice(it) }
                .subscribe()
                .addTo(disposer)
    }

    /**
     * Decides from the first connection status emitted: Connected sends the mark configuration
     * with the given parameters, Disconnected fails with NotConnectedException, and any other
     * status fails with NotReadyException. The import path uses the default PgCommandParams, while
     * sendCommand passes the command's own.
     */
    private fun configureScanner(profile: Profile, parameters: PgCommandParams = PgCommandParams()): Completable {
        return profile.markConfiguration
                ?.let { markConfig ->
                    deviceService.observeConnectionStatus()
                            .firstOrError()
                            .flatMapCompletable { connectionStatus ->
                                when (connectionStatus) {
                                    is BluetoothConnectionStatus.Connected -> {
                                        connectionStatus.device
                                                .sendMarkConfiguration(PgCommand(markConfig, parameters))
                                    }
                                    is BluetoothConnectionStatus.Disconnected -> {
                                        Timber.i("There is no connected device")
                                        Completable.error(DeviceException.NotConnectedException())
                                    }
                                    else -> {
                                        Timber.w("The device is not ready")
                                        Completable.error(DeviceException.NotReadyException())
                                    }
                                }
                            }
                            .doOnComplete { notifyConfiguredSuccessfully() }
                            .doOnError { ex ->
                                Timber.e("Failed to configure connected device. Error: ${ex.message}")
                                Timber.e(ex, "Failed to configure connected device")
                                // The error is reported here before it travels on; both callers
                                // then drop it with onErrorComplete.
                                observeStates().accept(ScannerConfigurationState(ScanStatus.ErrorStatus(ex)))
                            }

                } ?: Completable.error(ProfileException.NoScannerConfigException()).apply {
            // This apply block runs as soon as configureScanner is called, not on subscription, so
            // NoConfigStatus is emitted even if the Completable is never subscribed.
            Timber.i("There is no Scanner configuration assigned to profile ${profile.profileId}")
            observeStates().accept(ScannerConfigurationState(ScanStatus.NoConfigStatus))
        }
    }

    private fun notifyConfiguredSuccessfully() {
        Timber.i("Connected device is configured successfully")
        observeStates().accept(ScannerConfigurationState(ScanStatus.SuccessStatus))
    }

    /**
     * Pairs come from withLatestFrom, which drops connections seen before the profile stream has
     * emitted. A null mark configuration emits NoConfigStatus and completes. A send failure emits
     * ErrorStatus and is swallowed, so flatMapCompletable keeps handling later connections.
     */
    private fun configureDevice(it: Pair<DeviceApi, MarkConfiguration?>): Completable {
        val markConfig = it.second
        return if (markConfig != null) {
            it.first.sendMarkConfiguration(PgCommand(markConfig))
                    .doOnComplete {
                        Timber.i("Device configured successfully")
                        observeStates().accept(ScannerConfigurationState(ScanStatus.SuccessStatus))
                    }
                    .doOnError { ex ->
                        Timber.w("Failed to configure device. ${ex.message}")
                        Timber.e(ex, "Failed to configure device")
                        observeStates().accept(ScannerConfigurationState(ScanStatus.ErrorStatus(ex)))
                    }
                    .onErrorComplete()
        } else {
            Timber.i("There is no Scanner configuration assigned to the profile")
            observeStates().accept(ScannerConfigurationState(ScanStatus.NoConfigStatus))
            Completable.complete()
        }
    }

    /**
     * profileCommand.data serves as the profile id. Errors from loading the profile still reach
     * the caller, but configuration failures show up only on observeStates.
     */
    override fun sendCommand(profileCommand: PgCommand<String>): Completable =
            configurationPersistence.getProfile(profileCommand.data)
                    .flatMapCompletable {
                        Timber.d("loaded profile: $it")
                        Timber.i("Trying to configure scanner after changing active profile")
                        configureScanner(it, profileCommand.params).onErrorComplete()
                    }

    override fun sendText(profileId: String): Completable = sendCommand(PgCommand(profileId))

    override fun die() {
        // Ends both constructor subscriptions and everything else added to the disposer; nothing
        // here recreates them.
        disposer.dispose()
    }

    /**
     * Hands out the subject itself, so callers can also emit into it.
     */
    override fun getFailureReasons(): BehaviorSubject<ConfigImportResult> = importResults
    override fun observeStates(): PublishRelay<ScannerConfigurationState> = scannerConfigurationState
}
