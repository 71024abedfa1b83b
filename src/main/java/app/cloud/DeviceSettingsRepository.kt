package app.cloud

import app.device4.PreferenceStore
import app.filedata.Decoder
import de.valtalor.core.services.cloud.model.BatchConfiguration
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.DesiredDeviceSettings
import de.valtalor.core.services.cloud.model.DeviceSettings
import rf.p_2
import rg.a_2
import timber.log.Timber

/**
 * Serves batching, photo documentation and beacon settings from stored and cloud-pushed encoded
 * data, decoded before protobuf parsing.
 */
internal class DeviceSettingsRepository(private val keyValueStorage: PreferenceStore,
                               private val pgCloud: CloudService,
                               private val binaryDataDecoder: Decoder,
                               private val cloudProtobufParser: DeviceSettingsParser2
) : ConfigProvider {

    private val deviceSettingsObservable: p_2<DeviceSettings> by lazy {
        // Built from the stored settings and the settings the cloud pushes.
        p_2.s(cachedSettingsObservable, remoteSettingsObservable)
    }

    override fun observeBeaconConfig(): p_2<BeaconConfiguration> {
        return beaconScanningObservable
    }

    override fun observeBatchConfig(): p_2<BatchConfiguration> {
        return batchConfigurationObservable
    }

    override fun observeEnabled(): p_2<Boolean> {
        return isPhotoDocumentationEnabledObservable
    }

    /**
     * Every derived stream reads from the one lazily built deviceSettingsObservable.
     */
    private val batchConfigurationObservable: p_2<BatchConfiguration> by lazy {
        deviceSettingsObservable.v0 { it.batchConfiguration }
    }

    private val isPhotoDocumentationEnabledObservable: p_2<Boolean> by lazy {
        deviceSettingsObservable.v0 { it.photoDocumentation }
    }

    private val beaconScanningObservable: p_2<BeaconConfiguration> by lazy {
        deviceSettingsObservable.v0 { it.beaconScanning }
    }

    /**
     * Reads the same key that successful remote updates write below.
     */
    private val cachedSettingsObservable: p_2<DeviceSettings> by lazy {
        keyValueStorage
                .observeString("device_settings_store_key")
                .w { parseDeviceSettings(it) }
                .E0 { DeviceSettings.DEFAULT }
    }

    private val remoteSettingsObservable: p_2<DeviceSettings> by lazy {
        val subject: a_2<DesiredDeviceSettings> = a_2.q1()
        pgCloud.observeDesiredSettings().e(subject)
        subject.v0 { it.data.encodedBinaryData }
                .a0 { encodedStringData ->
                    // Only settings that parsed successfully are stored for later use
                    parseDeviceSettings(encodedStringData)
                            .C0(p_2.U())
                            .Q {
                                // The key must match the one observed in cachedSettingsObservable.
                                keyValueStorage.putString("device_settings_store_key", encodedStringData)
                            }
                }
    }

    /**
     * Decoding and parsing failures are caught and logged here rather than thrown to the caller.
     */
    private fun parseDeviceSettings(encodedData: String): p_2<DeviceSettings> {
        return try {
            val binaries: ByteArray = binaryDataDecoder.decode(encodedData)
            p_2.u0(cloudProtobufParser.parseDeviceSettings(binaries))
        } catch (ex: Exception) {
            Timber.e("Error while parsing device settings")
            Timber.g(ex, "Error while parsing device settings")
            p_2.V(ex)
        }
    }

}
