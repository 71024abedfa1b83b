/*
 * Reads network.json from a cached network config zip and saves the proxy settings in it. trigger
 * chains the steps: take the cached file, extract network.json, parse it into NetworkJsonModel,
 * check it into CloudProxySettings, then store it through ValueStore.setCurrent. An exception or
 * error in any step ends the Completable with that error. The cached file is cleared only after
 * the whole chain completes.
 */
package net.rallaro

import app.device4.FileStore
import app.filedata.ArchiveReader
import app.filedata.ContentState
import app.proxy.CloudProxySettings
import app.proxy.NetworkJsonModel
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.io.File

class NetworkZipFileProcessorImpl(
    private val cloudProxySettingsPersistence: ValueStore,
    private val jsonParser: ICloudJsonFormatter,
    private val fileImporter: FileStore,
    private val fileZipper: ArchiveReader
) : Trigger {

    override fun trigger(): Completable {
        // doOnEvent runs on error as well as on success, so each of these log lines can also print
        // after a step has failed.
        return fileImporter.cacheFile
            .doOnEvent { it, _ -> Timber.i("importNetworkConfigZip success for \n$it") }
            .flatMapMaybe { getNetworkJsonFileContents(it) }
            .doOnEvent { it, _ -> Timber.i("getNetworkJsonFileContents success for \n$it") }
            .flatMap { parseModelFromJson(it) }
            .doOnEvent { it, _ -> Timber.i("parseModelFromJson success for \n$it") }
            .map { networkJsonToCloudProxySettings(it) }
            .doOnEvent { it, _ -> Timber.i("networkJsonToCloudProxySettings success for \n$it") }
            .flatMapCompletable { persistProxySettings(it) }
            .doOnEvent { Timber.i("persistProxySettings success") }
            .doOnComplete {
                // This runs only on completion, so clear is skipped when any earlier step fails.
                fileImporter.clear()
                Timber.i("File network_config.zip processed successfully")
            }
            .doOnError { Timber.e("File network_config.zip processing error : $it") }
    }


    private fun getNetworkJsonFileContents(file: File): Maybe<String> {
        // NoContent becomes an error rather than an empty Maybe, so the chain either reaches the
        // parser or fails.
        val configJsonFile = fileZipper.readFile(file, "network.json")
        return when (configJsonFile) {
            is ContentState.WithContent -> Maybe.just(configJsonFile.content)
            is ContentState.NoContent -> Maybe.error(Exception("NoContent found in extracted json file $configJsonFile"))
        }
    }

    private fun parseModelFromJson(json: String) = try {
        // A null parse result becomes a NullPointerException through !!, which the catch returns
        // as Maybe.error like any other parse failure.
        Maybe.just(jsonParser.fromJson(json, NetworkJsonModel::class.java)!!)
    } catch (e: Exception) {
        Maybe.error<NetworkJsonModel>(e)
    }

    @Throws(Exception::class)
    private fun networkJsonToCloudProxySettings(
        networkJson: NetworkJsonModel
    ): CloudProxySettings = with(networkJson) {
        // Thrown inside map, these become the chain's error. For example, hostUrl "" fails with
        // "Missing proxySettings.hostUrl" and a null port fails with "Missing proxySettings.port".
        val proxySettings = proxySettings ?: throw Exception("Missing proxySettings")
        if (proxySettings.hostUrl.isNullOrEmpty()) throw Exception("Missing proxySettings.hostUrl")
        proxySettings.port ?: throw Exception("Missing proxySettings.port")
        CloudProxySettings(proxySettings.hostUrl, proxySettings.port, proxySettings.ignoreOsProxy)
    }

    /**
     * fromRunnable delays the writes until subscription and turns an exception thrown by
     * setCurrent into a Completable error.
     */
    private fun persistProxySettings(proxySettings: CloudProxySettings) =
            Completable.fromRunnable { cloudProxySettingsPersistence.setCurrent(proxySettings) }
}
