/*
 * Reports the OTA configuration the device has applied to the cloud, and passes desired
 * configurations pushed by the cloud to the byte transfer session. fire starts three
 * subscriptions. The first rebuilds the report whenever the stored profile's id or tag changes.
 * The second resends it on every REGISTERED_CONNECTED state. The third listens for desired
 * configs. The last two wait until the first applied config is known. All of them share
 * latestActualConfig, and die ends them together through disposer.
 */
package callback

import app.cloud.CloudService
import app.device4.ByteTransferSession
import app.device4.PreferenceStore
import app.device4.ProvisioningSource
import app.filedata.Decoder
import app.profiles.ProfileRepository
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.OtaActualConfig
import de.valtalor.core.services.cloud.model.OtaActualConfigAction
import de.valtalor.core.services.cloud.model.OtaDesiredConfig
import logging.Logger
import disposal.Disposer
import disposal.disposeBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class OtaConfigManager(private val cloud: CloudService,
                       private val binaryDataDecoder: Decoder,
                       private val configFileStorage: ByteTransferSession,
                       private val configPersistence: ProfileRepository,
                       private val iotThingName: String,
                       private val keyValueStorage: PreferenceStore) : Listener {

    /**
     * Holds the last report built by observeActualConfig. It stays null until the first profile is
     * mapped, and every send is skipped with a warning while it is null.
     */
    private var latestActualConfig: OtaActualConfig? = null

    private val disposer = Disposer.create()

    private val connectionStateObservable : Observable<CloudConnectionState> by lazy {
        cloud.observeConnectionState()
                .filter { it == CloudConnectionState.REGISTERED_CONNECTED }
    }

    /**
     * Null or blank values fall back, so a profile with id null and tag " " becomes ("default",
     * "latest"). distinctUntilChanged stops an unchanged id/tag pair from producing another
     * report.
     */
    private val appliedConfigObservable: Observable<AppliedConfigData> by lazy {
        configPersistence.getProfiles()
                .toObservable()
                .map { AppliedConfigData(it.configurationId.valueOrDefault("default"), it.configurationTag.valueOrDefault("latest")) }
                .distinctUntilChanged()
    }

    // Completes once the first applied config is known
    private val receivedInitialConfig: Completable by lazy {
        // If the source completes without emitting, firstOrError signals an error instead, and the
        // chains joined after it with andThen never start.
        appliedConfigObservable
                .firstOrError()
                .flatMapCompletable { Completable.complete() }
    }

    override fun fire() {
        observeActualConfig()
        informCloudWhenRegistered()
        subscribeToDesiredConfig()
    }

    override fun die() {
        disposer.dispose()
    }


    private data class AppliedConfigData(val id: String,
                                         val tag: String)

    /**
     * Converts the saved source into the action reported to the cloud. FILE_SYSTEM and MDM both
     * become FILE_IMPORT. The two throwing cases are filtered out by makeActualConfig before it
     * calls this.
     */
    private fun ProvisioningSource.toActualConfigAction(): OtaActualConfigAction {
        return when (this) {
            ProvisioningSource.FILE_SYSTEM, ProvisioningSource.MDM -> OtaActualConfigAction.FILE_IMPORT
            ProvisioningSource.OTA -> OtaActualConfigAction.INSIGHT_CLOUD_EVENT
            ProvisioningSource.CONFIG_QR_CODE -> OtaActualConfigAction.WEARABLE_API_BARCODE
            ProvisioningSource.FILE_ASSISTANT -> OtaActualConfigAction.FILE_ASSISTANT
            ProvisioningSource.INTENT -> OtaActualConfigAction.ANDROID_INTENT
            ProvisioningSource.INITIAL_NO_CONFIG_STATE -> {
                throw IllegalStateException("Unknown config source should be omitted")
            }
            ProvisioningSource.UNKNOWN -> {
                throw IllegalStateException("Unknown config source should be omitted")
            }
        }
    }

    private fun informCloudWhenRegistered() {
        // Every REGISTERED_CONNECTED emission, reconnects included, republishes the current
        // report. If the report is not built yet, the send is skipped.
        receivedInitialConfig
                .andThen(connectionStateObservable)
                .subscribe { sendActiveConfigToCloud() }
                .disposeBy(disposer)
    }

    private fun observeActualConfig() {
        // switchMapSingle drops a pending lookup when a newer id/tag arrives, so only the newest
        // profile's report is stored. The store happens in doOnNext before the send, so the send
        // reads the new value.
        appliedConfigObservable
                .switchMapSingle { makeActualConfig(it, iotThingName) }
                .doOnNext { latestActualConfig = it }
                .subscribe { sendActiveConfigToCloud() }
                .disposeBy(disposer)
    }

    /**
     * A successful save publishes nothing here. A new report comes only through
     * observeActualConfig, once the stored id or tag changes. On any exception, the current report
     * is republished unchanged.
     */
    private fun decodeAndSaveConfig(proper: OtaDesiredConfig.Proper) {
        try {
            val binDirData = binaryDataDecoder.decode(proper.desiredConfigData.data)
            configFileStorage.sendBytes(binDirData, ProvisioningSource.OTA)
        } catch (error: Exception) {
            Logger.instance.error(error, "Error while decoding and saving OTA configuration")
            Logger.instance.info("Error $error while decoding and saving OTA configuration")
            sendActiveConfigToCloud()
        }
    }

    private fun sendActiveConfigToCloud() {
        val latest = latestActualConfig
        if (latest == null) {
            Logger.instance.warn("Cannot inform cloud about active config, because it is not initialized yet")
            return
        }
        Logger.instance.debug("Sending active OTA Config to cloud")
        cloud.publishOtaActualConfig(latest)
    }

    private fun makeActualConfig(configData: AppliedConfigData,
            iotThingName: String) : Single<OtaActualConfig> {
        val (id, tag) = configData

        // Reads the saved source code with a default of -1, and a read error becomes UNKNOWN. For
        // UNKNOWN or INITIAL_NO_CONFIG_STATE the report has no action. For OTA it carries
        // INSIGHT_CLOUD_EVENT.
        return keyValueStorage.getInt("configFileSource", -1)
                .map { ProvisioningSource.fromCode(it) }
                .doOnError { Logger.instance.warn(it, "Making OTA Config Change event without having config source saved") }
                .onErrorReturn { ProvisioningSource.UNKNOWN }
                .map { provisioningSource ->
                    if (provisioningSource != ProvisioningSource.UNKNOWN &&
                            provisioningSource != ProvisioningSource.INITIAL_NO_CONFIG_STATE) {
                        val action = provisioningSource.toActualConfigAction()
                        OtaActualConfig(id, tag, iotThingName, action)
                    } else {
                        OtaActualConfig(id, tag, iotThingName)
                    }
                }
    }

    private fun onReceivedConfig(config: OtaDesiredConfig) {
        when (config) {
            is OtaDesiredConfig.Proper -> decodeAndSaveConfig(config)
            is OtaDesiredConfig.Illegal -> {
                // Illegal configs are never decoded. The cloud gets the current report again
                // instead.
                Logger.instance.warn("Received illegal OTA config: ${config.reason}")
                Logger.instance.info("Received malformed OTA config.")
                sendActiveConfigToCloud()
            }
        }
    }

    private fun onReceivedConfigError(error: Throwable) {
        Logger.instance.error(error, "Error while listening for OTA configurations")
        Logger.instance.info("Error $error while listening for OTA configurations.")
        // The new chain is again gated by receivedInitialConfig and added to the same disposer as
        // before.
        subscribeToDesiredConfig()
    }

    private fun subscribeToDesiredConfig() {
        receivedInitialConfig
                .andThen(cloud.observeOtaDesiredConfig())
                .subscribe({ onReceivedConfig(it) }, {onReceivedConfigError(it)})
                .disposeBy(disposer)
    }

    private fun String?.valueOrDefault(default: String): String {
        return when {
            // Whitespace-only input counts as missing, so "  " returns the default.
            this == null || isBlank() -> default
            else -> this
        }
    }

    companion object

}
