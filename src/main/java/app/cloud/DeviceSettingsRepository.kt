/*
 * Serves device settings to subscribers by first replaying the last stored settings and then
 * following desired settings pushed by the cloud. Stored and remote payloads are both strings that
 * are decoded to bytes and parsed through DeviceSettingsParser2. Each remote payload that parses
 * is written back to preferences so the next start has it. Three public streams map single fields
 * out of the same combined stream.
 */
package app.cloud

import app.device4.PreferenceStore
import app.filedata.Decoder
import de.valtalor.core.services.cloud.model.BatchConfiguration
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.DesiredDeviceSettings
import de.valtalor.core.services.cloud.model.DeviceSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

internal class DeviceSettingsRepository(private val keyValueStorage: PreferenceStore,
                               private val pgCloud: CloudService,
                               private val binaryDataDecoder: Decoder,
                               private val cloudProtobufParser: DeviceSettingsParser2
) : ConfigProvider {

    private val deviceSettingsObservable: Observable<DeviceSettings> by lazy {
        // concat subscribes to remote updates only after the cached part completes, so subscribers
        // see the stored value first, or DEFAULT when loading fails.
        Observable.concat(cachedSettingsObservable, remoteSettingsObservable)
    }

    override fun observeBeaconConfig(): Observable<BeaconConfiguration> {
        return beaconScanningObservable
    }

    override fun observeBatchConfig(): Observable<BatchConfiguration> {
        return batchConfigurationObservable
    }

    override fun observeEnabled(): Observable<Boolean> {
        return isPhotoDocumentationEnabledObservable
    }

    /**
     * These three streams are cold: each subscriber re-runs the cached read, plus parsing and
     * storage of the replayed remote value.
     */
    private val batchConfigurationObservable: Observable<BatchConfiguration> by lazy {
        deviceSettingsObservable.map { it.batchConfiguration }
    }

    private val isPhotoDocumentationEnabledObservable: Observable<Boolean> by lazy {
        deviceSettingsObservable.map { it.photoDocumentation }
    }

    private val beaconScanningObservable: Observable<BeaconConfiguration> by lazy {
        deviceSettingsObservable.map { it.beaconScanning }
    }

    private val cachedSettingsObservable: Observable<DeviceSettings> by lazy {
        keyValueStorage
                .observeString("device_settings_store_key")
                .flatMapObservable { parseDeviceSettings(it) }
                .onErrorReturn { DeviceSettings.DEFAULT }
    }

    private val remoteSettingsObservable: Observable<DeviceSettings> by lazy {
        val subject: BehaviorSubject<DesiredDeviceSettings> = BehaviorSubject.create()
        // The cloud is subscribed once, when this property is first used; the BehaviorSubject then
        // replays the latest desired settings to every later subscriber.
        pgCloud.observeDesiredSettings().subscribe(subject)
        subject.map { it.data.encodedBinaryData }
                .flatMap { encodedStringData ->
                    // Only settings that parsed successfully are stored for later use
                    parseDeviceSettings(encodedStringData)
                            .onErrorResumeWith(Observable.empty())
                            .doOnNext {
                                // The encoded string is stored, not the parsed result, so the
                                // cached path parses it exactly as here.
                                keyValueStorage.putString("device_settings_store_key", encodedStringData)
                            }
                }
    }

    /**
     * Decode or parse failures are logged and returned as an error stream; the cached path turns
     * them into DEFAULT, and the remote path skips them.
     */
    private fun parseDeviceSettings(encodedData: String): Observable<DeviceSettings> {
        return try {
            val binaries: ByteArray = binaryDataDecoder.decode(encodedData)
            Observable.just(cloudProtobufParser.parseDeviceSettings(binaries))
        } catch (ex: Exception) {
            Timber.e("Error while parsing device settings")
            Timber.e(ex, "Error while parsing device settings")
            Observable.error(ex)
        }
    }

}
