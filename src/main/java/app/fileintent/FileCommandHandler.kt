/*
 * Takes file commands from two external sources and saves their decoded contents to the matching
 * storage. On construction it starts the companion helper, then merges both command streams and
 * keeps only `FileCommand` items. Each command is handled on the io scheduler. `dispatch` routes
 * each command kind to its own method. Each method Base64-decodes the payload and passes the bytes
 * to one of three storage collaborators, or only logs when decoding fails. The single subscription
 * lives until `die` clears it.
 */
package app.fileintent

import de.valtalor.core.services.externalcommands.model.ExternalCommand.FileCommand
import de.valtalor.core.services.externalcommands.model.ExternalCommand.Source
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.device4.ByteArrayConsumer
import app.device4.ByteSink
import app.device4.ByteTransferSession
import app.device4.FlowProvider
import app.filedata.Codec

class FileCommandHandler(
    managedConfigurationsReceiver: ExternalCommandSource,
    fileDataIntentsObserver: ExternalCommandHandler,
    fileAssistantHelper: FileAssistantHelper,
    schedulerProvider: FlowProvider,
    private val configFileStorage: ByteTransferSession,
    private val provisioningFileStorage: ByteArrayConsumer,
    private val licenseFileStorage: ByteSink,
    private val base64: Codec
) : ExternalCommandStream {

    /**
     * Holds the one pipeline subscription so that `die` can end it.
     */
    private val subscription = CompositeDisposable()

    init {
        fileAssistantHelper.start()

        // After an error or completion, the merged stream delivers nothing more, and no later
        // commands are handled. An exception thrown inside the onNext handler is also routed to
        // the error handler, which ends the subscription.
        Observable.merge(managedConfigurationsReceiver.commands, fileDataIntentsObserver.getFileCommands())
            .filter { it is FileCommand }
            .map { it as FileCommand }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribeBy(
                { error: Throwable ->
                    timber.log.Timber.tag("PGAPI").e(error, "File command execution pipe failed unexpectedly")
                    timber.log.Timber.tag("PGAPI").e("File command execution pipe failed unexpectedly. Reason : ${error.message}")
                },
                { timber.log.Timber.tag("PGAPI").w("File command execution pipe completed unexpectedly") },
                { command: FileCommand ->
                    timber.log.Timber.i("File command received: $command")
                    dispatch(command)
                }
            ).addTo(subscription)
    }

    /**
     * Returns null instead of throwing for any decode failure. Each caller then logs and drops the
     * command.
     */
    private fun decodeBase64(base64Data: String) = runCatching {
        base64.decode(base64Data)
    }.onFailure {
        timber.log.Timber.w(it, "Failed to decode provided content")
        timber.log.Timber.i("Failed to decode provided content. Error=${it.message}")
    }.getOrNull()

    private fun dispatch(command: FileCommand) {
        when (command) {
            is FileCommand.RemoveProConfig -> {
                removeProConfig(command.source)
            }
            is FileCommand.CreateProConfig -> {
                createProConfig(content = command.content, source = command.source)
            }
            is FileCommand.CreateFleetProvisioning -> {
                createFleetProvisioning(command.content)
            }
            is FileCommand.CreateBulkProvisioning -> {
                handleBulkProvisioning(command.content)
            }
            is FileCommand.CreatePgLicense -> {
                createPgLicense(command.content)
                // The callback runs after `createPgLicense` returns, even when decoding failed and
                // nothing was written.
                command.onCommandExecuted.invoke()
            }
        }
    }

    private fun removeProConfig(source: Source) {
        // Removal sends a packet with no content to the config destination derived from the
        // command's source.
        configFileStorage.sendPacket(destination = source.toConfigSource())
    }

    private fun handleBulkProvisioning(receivedContent: String) {
        // Bulk provisioning goes to `onFirst` and fleet provisioning to `onSecond` of the same
        // consumer.
        decodeBase64(receivedContent)?.let {
            provisioningFileStorage.onFirst(it)
        } ?: timber.log.Timber.i("Failed to decode received bulk provisioning file content")
    }

    private fun createProConfig(content: String, source: Source) {
        decodeBase64(content)?.let {
            configFileStorage.sendBytes(bytes = it, destination = source.toConfigSource())
        } ?: timber.log.Timber.i("Failed to decode received ProConfig file content")
    }

    private fun createFleetProvisioning(provisioningContent: String) {
        decodeBase64(provisioningContent)?.let {
            provisioningFileStorage.onSecond(it)
        } ?: timber.log.Timber.i("Failed to decode received fleet provisioning file content")
    }

    private fun createPgLicense(licenseContent: String) {
        decodeBase64(licenseContent)?.let {
            licenseFileStorage.write(it)
        } ?: timber.log.Timber.i("Failed to decode received PgLicense file content")
    }

    override fun die() {
        // `clear` disposes the subscription, so no further commands are dispatched after this
        // call.
        subscription.clear()
    }
}
