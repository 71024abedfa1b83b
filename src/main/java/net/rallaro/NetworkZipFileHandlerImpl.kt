package net.rallaro

import app.device4.StringStore
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * Runs the network_config.zip processor each time the file observer reports the file, and emits
 * the reported path once the proxy settings from it are stored. A file that fails to process is
 * logged and emits nothing, so the stream keeps running.
 */
class NetworkZipFileHandlerImpl(
    private val fileObserver: StringStore,
    private val networkZipFileProcessor: Trigger
) : StringSource {

    override fun values(): Observable<String> =
        fileObserver.observePreference(NETWORK_CONFIG_FILE_NAME)
            .concatMapMaybe { relativePath ->
                networkZipFileProcessor.trigger()
                    .andThen(Maybe.just(relativePath))
                    .onErrorResumeNext { error: Throwable ->
                        Timber.w("Network config file $relativePath not applied: $error")
                        Maybe.empty()
                    }
            }

    companion object {
        private const val NETWORK_CONFIG_FILE_NAME = "network_config.zip"
    }
}
