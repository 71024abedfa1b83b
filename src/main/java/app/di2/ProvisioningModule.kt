/*
 * Wires the provisioning chain around one ProvisioningRepository built from key-value storage, the
 * keystore manager and Base64. The bulk fetcher, the bulk uploader, the fleet registrar and the
 * orchestrator all take that repository. Fleet provisioning adds a claim-data parser and a proxy
 * resolver. The resolver combines stored proxy settings, the OS-level proxy and a URL validator.
 * The orchestrator receives every piece, plus file handling, connectivity notification and network
 * zip observation.
 */
package app.di2

import android.content.Context
import app.cloud.DeviceSettingsParser
import app.cloud.DeviceSettingsParser2
import app.cloud.TagValidator
import app.cloud.UrlValidator
import app.device4.ConnectionMonitor
import app.device4.DeviceIdSource
import app.device4.FileStore
import app.device4.PreferenceStore
import app.device4.StringStore
import app.filedata.ArchiveReader
import app.filedata.Codec
import app.injection.ClaimComponent
import de.valtalor.core.model.provisioning.IProvisioningFileHandler
import de.valtalor.core.model.provisioning.ProvisioningFileHandler
import net.rallaro.ConfigFetcher
import net.rallaro.ProxySettingsResolver as ConfigFetcherImpl
import net.rallaro.ProxySettings
import net.rallaro.StringSource
import net.rallaro.ValueStore
import provisioning.BulkProvisioner
import provisioning.BulkProvisioningRepository
import provisioning.ClaimDataFetcher
import provisioning.ClaimDataParser
import provisioning.FleetProvisioner
import provisioning.KeyStoreManager
import provisioning.KeyStoreStorage
import provisioning.ProvisioningDataSource
import provisioning.ProvisioningFileRegistrar
import provisioning.ProvisioningFileUploader
import provisioning.ProvisioningHandler
import provisioning.ProvisioningRepository
import provisioning.ProvisioningStorage
import provisioning.QrCodeBulkProvisioner
import provisioning.RegisterGatewayApiFactory
import provisioning.RetrofitProvisioningApiFactory

class ProvisioningModule {
    fun provideBulkProfileFetcher(
        secureProvisioningStorage: ProvisioningRepository,
        retrofitProvider: RegisterGatewayApiFactory
    ): QrCodeBulkProvisioner {
        // The Retrofit-based factory from provideRetrofitProvider supplies the gateway API, and
        // the repository supplies the stored provisioning data.
        return BulkProvisioningRepository(secureProvisioningStorage, retrofitProvider)
    }

    fun provideCloudProxy(
        proxySettingsPersistence: ValueStore,
        osLevelProxy: ProxySettings,
        urlPatternsMatcher: TagValidator
    ): ConfigFetcher {
        // ConfigFetcherImpl is an import alias for ProxySettingsResolver. Its three sources are
        // passed in the order stored settings, OS proxy, URL matcher.
        return ConfigFetcherImpl(proxySettingsPersistence,
                osLevelProxy,
                urlPatternsMatcher)
    }

    fun provideKeyStoreHandler(
        context: Context,
        keyValueStorage: PreferenceStore
    ): KeyStoreManager {
        // Both provideSecureProvisioningStorage and provideFleetProvisioningFileParser take the
        // manager built here.
        return KeyStoreStorage(context, keyValueStorage)
    }

    fun provideRetrofitProvider(): RegisterGatewayApiFactory {
        return RetrofitProvisioningApiFactory()
    }

    fun provideSecureProvisioningStorage(
        keyValueStorage: PreferenceStore,
        keyStoreHandler: KeyStoreManager,
        base64: Codec
    ): ProvisioningRepository {
        // Combines preference storage, the keystore manager and the Base64 codec. Every other
        // provisioning object here that needs stored data takes this repository.
        return ProvisioningStorage(keyValueStorage, keyStoreHandler, base64)
    }

    fun provideBulkProvisioningHandler(secureProvisioningStorage: ProvisioningRepository): ProvisioningFileUploader {
        return BulkProvisioner(secureProvisioningStorage)
    }

    fun provideCloudAuthState(): DeviceSettingsParser2 {
        return DeviceSettingsParser()
    }

    fun provideFleetProvisioningFileParser(
        context: Context,
        keyStoreHandler: KeyStoreManager,
        base64: Codec,
        installationIdProvider: DeviceIdSource
    ): ClaimDataFetcher {
        // Uses the same keystore manager and Base64 codec types as
        // provideSecureProvisioningStorage, plus a device id source.
        return ClaimDataParser(
                context,
                keyStoreHandler,
                base64,
                installationIdProvider
        )
    }

    fun provideFleetProvisioningHandler(
        secureProvisioningStorage: ProvisioningRepository,
        fleetProvisioningComponentFactory: ClaimComponent.Factory,
        fleetProvisioningFileParser: ClaimDataFetcher,
        cloudProxyProvider: ConfigFetcher
    ): ProvisioningFileRegistrar {
        // The constructor order is storage, parser, proxy, component factory, which differs from
        // the parameter order. Check the positions against FleetProvisioner whenever either one
        // changes.
        return FleetProvisioner(
                secureProvisioningStorage,
                fleetProvisioningFileParser,
                cloudProxyProvider,
                fleetProvisioningComponentFactory
        )
    }

    fun provideProvisioningFileHandler(
        fileObserver: StringStore,
        fileImporter: FileStore,
        fileZipper: ArchiveReader
    ): IProvisioningFileHandler {
        // The StringStore is passed first as the file observer, then the file store and the zip
        // reader.
        return ProvisioningFileHandler(
                fileObserver,
                fileImporter,
                fileZipper
        )
    }

    fun provideProvisioningOrchestrator(
        secureProvisioningStorage: ProvisioningRepository,
        bulkProvisioningProfileFetcher: QrCodeBulkProvisioner,
        fleetProvisioningHandler: ProvisioningFileRegistrar,
        bulkProvisioningHandler: ProvisioningFileUploader,
        fileHandler: IProvisioningFileHandler,
        fileImporter: FileStore,
        internetConnectionNotifier: ConnectionMonitor,
        networkZipFileObserver: StringSource
    ): ProvisioningDataSource {
        // The bulk uploader goes before the fleet registrar here, the reverse of the parameter
        // list. These positions must match ProvisioningHandler's constructor.
        return ProvisioningHandler(
                secureProvisioningStorage,
                bulkProvisioningProfileFetcher,
                bulkProvisioningHandler,
                fleetProvisioningHandler,
                fileHandler,
                fileImporter,
                internetConnectionNotifier,
                networkZipFileObserver
        )
    }

    fun provideUrlPatternsMatcher(): TagValidator {
        // A new validator is built on each call, and provideCloudProxy consumes it as the URL
        // pattern matcher.
        return UrlValidator()
    }
}
