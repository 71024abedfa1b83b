/*
 * Handles imported provisioning files once the device is online. The connection, file and proxy
 * streams are combined in the constructor, and each combined emission hands the latest file to
 * handleProvisioningFile. The proxy value is only logged. Bulk files are passed straight to the
 * uploader. Fleet files are registered only when shouldProvision says the stored data differ. A
 * handled file is recorded and the working files are deleted. Per-file errors are swallowed, the
 * outer stream retries on errors, and die disposes the subscription and then the repository.
 */
package provisioning

import de.valtalor.core.model.provisioning.IProvisioningFileHandler
import de.valtalor.core.model.provisioning.ProvisioningFileData
import de.valtalor.core.model.provisioning.ProvisioningFileType
import de.valtalor.core.services.cloud.model.ProvisioningQrCode
import disposal.Disposer
import disposal.addTo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.io.File
import logging.Logger
import net.rallaro.StringSource
import app.device4.ConnectionMonitor
import app.device4.ConnectionState
import app.device4.FileStore
import app.proxy.ProxyConfig

class ProvisioningHandler(
    private val secureProvisioningStorage: ProvisioningRepository,
    private val bulkProvisioningProfileFetcher: QrCodeBulkProvisioner,
    private val bulkProvisioningHandler: ProvisioningFileUploader,
    private val fleetProvisioningHandler: ProvisioningFileRegistrar,
    private val provisioningFileHandler: IProvisioningFileHandler,
    private val fileImporter: FileStore,
    private val internetConnectionNotifier: ConnectionMonitor,
    private val networkZipFileObserver: StringSource
) : ProvisioningDataSource {
    companion object {
        private const val HANDLED_PROVISIONING_COLLECTION_ID = "handledProvisioningFiles"
    }
    /**
     * This holds the single subscription made in init, and it is cleared by die.
     */
    private val disposables = Disposer.create()

    /**
     * Only Connected passes the filter, so combineLatest keeps the last Connected value after a
     * disconnect. A file that arrives while offline is still handled, and each new Connected
     * emission handles the latest file again.
     */
    private val internetConnectionState: Observable<ConnectionState> =
        internetConnectionNotifier.observeConnectionState()
            .filter { ready ->
                    ready == ConnectionState.Connected
            }
            .doOnNext {
                Logger.info("Provisioning condition met : Network : ${it.name}")
            }

    private val provisioningFileData: Observable<ProvisioningFileData> =
        provisioningFileHandler.observeAndImportProvisioningFiles()
            .doOnNext {
                Logger.info("Provisioning condition met : ProvisioningFile : ${it.fileName}")
            }

    /**
     * The starting item means combineLatest never waits for a proxy file. NoProxy's string is the
     * first value.
     */
    private val proxyFileName: Observable<String> =
        networkZipFileObserver.values()
            .startWithItem(ProxyConfig.NoProxy.toString())
            .doOnNext {
                Logger.info("Provisioning condition met : ProxyFile : $it")
            }

    init {
        // This emits only after every source has emitted once, and then again on each new value
        // from any of them. The same file can therefore be handled more than once.
        Observable.combineLatest(
            internetConnectionState,
            provisioningFileData,
            proxyFileName,
            { connectionState, provisioningFile, proxyFile ->
                Logger.info("Provisioning condition met all : [${connectionState.name}, ${provisioningFile.fileName}, $proxyFile]!")
                provisioningFile
            }
        )
            .flatMapCompletable { file ->
                handleProvisioningFile(file)
            }
            .doOnError {
                Logger.error("Error from observeAndHandleProvisioningFiles: ${it.message}. Retrying...")
            }.doOnComplete {
                logUnexpectedComplete()
            }
            .retry()
            .subscribe()
            .addTo(disposables)
    }

    private fun handleBulkProvisioning(data: ProvisioningFileData) =
        bulkProvisioningHandler.provisionFromFile(data)

    private fun handleFleetProvisioning(data: ProvisioningFileData) =
        shouldProvision(data)
            .flatMapCompletable { should ->
                if (should) {
                    fleetProvisioningHandler.registerFromFile(data)
                } else {
                    Logger.info("Already provisioned with the same template, skipping provisioning")
                    Completable.complete()
                }
            }

    /**
     * Suppose the token is "A" and the hostname is "gw1". A file with parentId "gw1" gives false,
     * so it is skipped, while "gw2" gives true. If only the hostname fetch fails, a file template
     * of "A" gives false.
     */
    private fun shouldProvision(data: ProvisioningFileData) =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(secureProvisioningStorage.fetchRegistrationToken())
        .flatMap { provTemplateId ->
            hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(secureProvisioningStorage.fetchHostname())
                .map { gwInfoHost ->
                    gwInfoHost != data.provisioningAttributes.parentId
                }
                // without a stored parent id, only the templates are compared
                .onErrorReturnItem(provTemplateId != data.provisioningAttributes.provisioningTemplate)
            }
            // provision whenever the stored template can't be read
            .onErrorReturnItem(true)

    /**
     * The when needs no else because it covers both file types. doOnComplete runs only on success:
     * it records the file name in the handled collection and deletes the "provision" and "fleet"
     * entries. A failed file is not recorded.
     */
    private fun handleProvisioningFile(data: ProvisioningFileData) =
        when (data.fileType) {
            ProvisioningFileType.BULK -> handleBulkProvisioning(data)
            ProvisioningFileType.FLEET -> handleFleetProvisioning(data)
        }.doOnComplete {
            Logger.info("Provisioning file ${data.fileName} handled")
            fileImporter.saveFile(
                File(data.fileName),
                HANDLED_PROVISIONING_COLLECTION_ID
            )
            fileImporter.delete("provision")
            fileImporter.delete("fleet")
        }.onErrorComplete()

    private fun logUnexpectedComplete() {
        Logger.error("Unexpected complete from observeAndHandleProvisioningFiles")
    }

    /**
     * The subscription is stopped before the repository it reads from is shut down.
     */
    override fun die() {
        disposables.dispose()
        secureProvisioningStorage.die()
    }

    /**
     * This passes the repository's stream through, converted to RxJava 3.
     */
    override fun getProvisioningData() = hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Observable(secureProvisioningStorage.getProvisioningData())

    override fun provisionBulkQrCode(batchProvisioningQr: ProvisioningQrCode.Bulk) =
        bulkProvisioningProfileFetcher.provisionFromQrCodes(batchProvisioningQr)

}
