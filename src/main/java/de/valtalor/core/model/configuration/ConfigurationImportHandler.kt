/*
 * Imports a binary configuration file into the profile repository and reports each outcome as a
 * FailureReason. loadProConfig gets a file from the file store, parses it and saves the parsed
 * profiles and default id. It then runs the transfer session's completable and passes the result
 * on. Any result other than MessageFailure, which is what a successful import produces, clears all
 * stored profiles. observeAndApplyNewConfig loads once at once and again on each preference
 * emission, and switchMapSingle drops a load still running when a newer event arrives.
 */
package de.valtalor.core.model.configuration

import android.content.Context

import com.google.protobuf.InvalidProtocolBufferException

import de.valtalor.core.R
import de.valtalor.core.model.configuration.exceptions.ConfigurationImportException
import de.valtalor.core.model.configuration.parsing.IProConfigParser

import app.profiles.ProfileRepository

import java.io.File

import timber.log.Timber

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import app.device4.ByteTransferSession
import app.device4.FailureReason
import app.device4.FileStore
import app.device4.StringStore

class ConfigurationImportHandler(
    private val context: Context,
    private val configurationPersistence: ProfileRepository,
    private val proConfigParser: IProConfigParser,
    private val fileImporter: FileStore,
    private val fileObserver: StringStore,
    private val configFileStorage: ByteTransferSession
) : IConfigurationImportHandler {

    /**
     * Success puts the path into the formatted message inside MessageFailure, while failure pairs
     * the error text with its cause in MessageCauseFailure; both are logged at info level.
     */
    private fun createConfigImportResult(success: Boolean, filePath: String, error: Throwable? = null): FailureReason {
        return if (success) {
            FailureReason.MessageFailure(context.getString(R.string.config_file_import_success, filePath)).also {
                Timber.tag("PGAPI").i(it.message)
            }
        } else {
            FailureReason.MessageCauseFailure(context.getString(R.string.config_file_import_error), error).also {
                Timber.tag("PGAPI").i(it.message)
            }
        }
    }

    /**
     * The whole file is read into memory before parsing, and the outcome is MessageFailure only
     * when both parsing and setProfiles complete.
     */
    private fun handleProConfigImport(file: File): Single<FailureReason> {
        return proConfigParser.parseProConfig(file.readBytes())
            .flatMapCompletable {
                Timber.tag("PGAPI").i("Configuration file is parsed successfully")
                // An error from this completable reaches the same onErrorReturn as a parse error.
                configurationPersistence.setProfiles(it.profiles, it.defaultProfileId, false)
            }
            .toSingle {
                createConfigImportResult(true, file.path)
            }.onErrorReturn { error ->
                if (error is InvalidProtocolBufferException ||
                    error is ConfigurationImportException
                ) {
                    // Format errors are logged as an invalid file and all other errors as an
                    // import exception, but both produce the same failure result.
                    Timber.tag("PGAPI").e("Configuration file ${file.name} is invalid: ${error.message}")
                    Timber.e(error, "Configuration file ${file.name} is invalid")
                } else {
                    Timber.tag("PGAPI").e("Exception during importing ${file.name}: ${error.message}")
                    Timber.e(error, "Exception during importing ${file.name}")
                }

                createConfigImportResult(false, file.path, error)
            }
    }

    private fun loadProConfig(): Single<FailureReason> {
        return fileImporter.directory.flatMap {
            handleProConfigImport(it)
        }.onErrorReturn {
            FailureReason.NotNecessaryFailure(it)
        }.flatMap {
            // This runs after every outcome and re-emits the same result; if it fails, the error
            // is not caught by the earlier onErrorReturn and ends this Single.
            configFileStorage.stream.andThen(Single.just(it))
        }.flatMap {
            // Without a successful import the stored configuration is reset; the result is passed on either way.
            if (it !is FailureReason.MessageFailure) {
                Timber.tag("PGAPI").i("Configuration file is unavailable. Resetting the configuration.")
                // If the reset fails, the error is logged and swallowed, so subscribers still
                // receive the original result.
                configurationPersistence.deleteAllProfiles()
                    .doOnComplete {
                        Timber.tag("PGAPI").i("Configuration is reset!")
                    }
                    .doOnError { error ->
                        Timber.tag("PGAPI").e("Something went wrong while resetting the configuration. Error=${error.message}")
                    }
                    .andThen(Single.just(it))
                    .onErrorReturn { _ ->
                        it
                    }
            } else {
                Single.just(it)
            }
        }
    }

    override fun observeAndApplyNewConfig(): Observable<FailureReason> {
        return loadProConfig().toObservable()
            .mergeWith(
                fileObserver.observePreference(CONFIGURATION_FILE_PATH).switchMapSingle { relativePath ->
                    Timber.d("Config file event detected: %s, %s. Trying to load config file.", "file: $CONFIGURATION_FILE_PATH", "relativePath: $relativePath")
                    // The emitted path is only logged, and each event repeats the full lookup,
                    // import and reset sequence.
                    loadProConfig()
                })
    }

    companion object {
        private const val CONFIGURATION_FILE_PATH = "ValtaLor.proconfig"
    }
}
