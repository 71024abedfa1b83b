package app.device4

import android.content.Context
import android.os.FileObserver
import io.reactivex.rxjava3.core.Observable
import logging.Logger

/**
 * Watches the app-specific external files directory (the one AssetFileImporter imports from) and
 * emits the relative path of each file written, moved in, deleted or moved out. Files already there at
 * subscription are not reported; each subscription has its own observer, stopped on dispose.
 */
class FileWatcher(private val context: Context) : StringStore {

    /** Emits when a file named exactly key, e.g. "network_config.zip", is written or moved in. */
    override fun observePreference(key: String): Observable<String> =
        observeFiles { it == key }

    /** Emits for each file whose name ends with key, e.g. a provisioning file suffix. */
    override fun observeTextPreference(key: String): Observable<String> =
        observeFiles { it.endsWith(key) }

    private fun observeFiles(matches: (String) -> Boolean): Observable<String> =
        Observable.create { emitter ->
            val directory = context.getExternalFilesDir(null)
            if (directory == null) {
                Logger.error("Couldn't watch files, app directory unavailable.")
                emitter.onComplete()
                return@create
            }
            @Suppress("DEPRECATION")
            val observer = object : FileObserver(directory.absolutePath, FileObserver.CLOSE_WRITE or FileObserver.MOVED_TO or FileObserver.DELETE or FileObserver.MOVED_FROM) {
                override fun onEvent(event: Int, path: String?) {
                    if (path != null && matches(path)) {
                        Logger.info("File event $event for $path")
                        emitter.onNext(path)
                    }
                }
            }
            observer.startWatching()
            emitter.setCancellable { observer.stopWatching() }
        }
}
