/*
 * Supplies the app-wide building blocks: the coroutine scope, the scheduler provider, key-value
 * storage and the Room-backed rules repository. It also supplies codecs, archive and hashing
 * helpers, licensing, permission, proxy and scanning objects. Most methods build a new object on
 * each call, while a few return a shared object or INSTANCE. Several providers feed others by
 * type. Key-value storage backs the tag store, permission store and config tracker. The Base64
 * codec and gzip transformer combine into the compressed decoder. The asset file store and the
 * public key provider feed the license manager.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.bluetooth.ProfileMapper
import app.bluetooth.ProfileMapper2
import app.beacon.BeaconScanner
import app.beacon.BeaconScannerImpl
import app.beacon.PageSource
import app.beacon.ResultListener
import app.cloud.AnonymizationFilter
import app.cloud.CloudTagStore
import app.cloud.CustomTagStore
import app.cloud.EventEnricher
import app.device4.AssetFileImporter
import app.device4.BleAdvertiserSource
import app.device4.BluetoothAdapterProvider
import app.device4.ByteArrayConsumer
import app.device4.ByteSink
import app.device4.ByteTransferSession
import app.device4.ConfigSourceTracker
import app.device4.FileStore
import app.device4.FlowProvider
import app.device4.KeyValueStorageService
import app.device4.LicenseFileWriter
import app.device4.LifecycleOwnerSource
import app.device4.LogDataSource
import app.device4.ServiceConnector
import app.device4.PreferenceStore
import app.device4.ProvisioningFileWriter
import app.device4.RxSchedulerProvider
import app.filedata.ArchiveReader
import app.filedata.Base64Codec
import app.filedata.Codec
import app.filedata.Decoder
import app.filedata.FileDownloader
import app.filedata.FileHasher
import app.filedata.FileHasher2
import app.filedata.GzipBase64Decoder
import app.filedata.GzipDecompressor
import app.filedata.NtpOffsetCalculator
import app.filedata.OffsetCalculator
import app.filedata.PairResolver
import app.filedata.PasswordHashVerifier
import app.filedata.Poller
import app.filedata.RequirementsInfoRepository
import app.filedata.RuntimePermissionsChecker
import app.filedata.RuntimePermissionsChecker2
import app.filedata.StreamIo
import app.filedata.StreamProcessor
import app.filedata.StringMatcher
import app.filedata.Transformer
import app.filedata.ZipArchiveReader
import app.license.KeyStorePublicKeyProvider
import app.license.LicenseManager
import app.license.LicenseSource
import app.license.PublicKeyProvider
import app.profiles.ProfileRepository
import de.valtalor.core.database.AppDatabase
import de.valtalor.core.database.Migration_10_11
import de.valtalor.core.database.Migration_11_12
import de.valtalor.core.database.Migration_12_13
import de.valtalor.core.database.Migration_13_14
import de.valtalor.core.database.Migration_14_15
import de.valtalor.core.database.Migration_15_16
import de.valtalor.core.database.Migration_16_17
import de.valtalor.core.database.Migration_17_18
import de.valtalor.core.database.Migration_18_19
import de.valtalor.core.database.Migration_19_20
import de.valtalor.core.database.Migration_20_21
import de.valtalor.core.database.Migration_21_22
import de.valtalor.core.database.Migration_22_23
import de.valtalor.core.database.Migration_23_24
import de.valtalor.core.database.Migration_24_25
import de.valtalor.core.database.Migration_25_26
import de.valtalor.core.database.Migration_26_27
import de.valtalor.core.database.Migration_27_28
import de.valtalor.core.database.Migration_28_29
import de.valtalor.core.database.Migration_29_30
import de.valtalor.core.database.Migration_30_31
import de.valtalor.core.database.Migration_31_32
import de.valtalor.core.database.Migration_5_6
import de.valtalor.core.database.Migration_6_7
import de.valtalor.core.database.Migration_7_8
import de.valtalor.core.database.Migration_8_9
import de.valtalor.core.database.Migration_9_10
import de.valtalor.core.services.ProcessLifecycleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import net.rallaro.ProxySettings
import net.rallaro.SystemProxySettings
import orientation.OrientationResolver
import orientation.OrientationResolverImpl
import firmware.FirmwareCompatibilityChecker
import firmware.FirmwareCompatibilityChecker2
import rules.RuleProvider
import rules.SendToSdkRule

class CoreModule {
    /**
     * Because this is a plain Job and not a SupervisorJob, one failing child cancels the whole
     * scope and its other children; Dispatchers.Default runs the work on the shared background
     * pool.
     */
    fun createAppScope(): CoroutineScope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Each call builds a separate database instance over the same "rules-db" file.
     */
    fun provideRulesStore(
        context: Context,
        defaultRuleProvider: RuleProvider,
        schedulerProvider: FlowProvider,
        roomMigrationError: io.reactivex.rxjava3.subjects.Subject<Boolean>,
        entityConverter: ProfileMapper2
    ): ProfileRepository {
        val db: AppDatabase = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "rules-db"
        )
            .addMigrations(
                Migration_5_6(roomMigrationError),
                Migration_6_7(),
                Migration_7_8(),
                Migration_8_9(),
                Migration_9_10(),
                Migration_10_11(),
                Migration_11_12(),
                Migration_12_13(),
                Migration_13_14(),
                Migration_14_15(),
                Migration_15_16(),
                Migration_16_17(),
                Migration_17_18(),
                Migration_18_19(),
                Migration_19_20(),
                Migration_20_21(),
                Migration_21_22(),
                Migration_22_23(),
                Migration_23_24(),
                Migration_24_25(),
                Migration_25_26(),
                Migration_26_27(),
                Migration_27_28(),
                Migration_28_29(),
                Migration_29_30(),
                Migration_30_31(),
                Migration_31_32()
            )
            .fallbackToDestructiveMigration()
            .build()
        // The fully qualified name picks the class in app.bluetooth, not the imported app.profiles
        // type of the same name that serves as the return type.
        return app.bluetooth.ProfileRepository(
            db, defaultRuleProvider, schedulerProvider, entityConverter
        )
    }

    fun provideSettingsStorage(context: Context): ByteSink {
        return LicenseFileWriter(context)
    }

    fun provideKeyGenerator(): PublicKeyProvider {
        return KeyStorePublicKeyProvider()
    }

    fun provideEncryptedFileImporter(
        context: Context,
        fileImporter: FileStore,
        keyProvider: PublicKeyProvider
    ): LicenseSource {
        // Takes the asset-backed FileStore from provideFileImporter and the key provider from
        // provideKeyGenerator.
        return LicenseManager(context, fileImporter, keyProvider)
    }

    fun provideSharedInstance(): StringMatcher {
        // PasswordHashVerifier is referenced without a constructor call, so every call returns the
        // same object.
        return PasswordHashVerifier
    }

    fun provideServiceConnector(context: Context): LogDataSource {
        return ServiceConnector(context)
    }

    fun provideBindingProvider(context: Context): ByteArrayConsumer {
        return ProvisioningFileWriter(context)
    }

    fun provideBase64Codec(): Codec {
        return Base64Codec()
    }

    fun provideBleScanner(
        schedulerProvider: FlowProvider,
        bluetoothLeScannerCompat: ResultListener
    ): PageSource {
        // The scanner from provideBluetoothLeScannerCompat goes first and the scheduler provider
        // second, the reverse of this method's parameter order.
        return BeaconScanner(bluetoothLeScannerCompat, schedulerProvider)
    }

    fun provideCompressedBase64Codec(base64: Codec, gzipper: Transformer): Decoder {
        // Pairs the codec from provideBase64Codec with the Transformer from provideStringEncoder.
        return GzipBase64Decoder(base64, gzipper)
    }

    fun provideBluetoothLeScannerCompat(): ResultListener {
        return BeaconScannerImpl()
    }

    fun provideFileStorage(): BleAdvertiserSource {
        return BluetoothAdapterProvider()
    }

    fun provideSettingsCache(keyValueStorageService: PreferenceStore): CustomTagStore {
        // The tag data goes through the PreferenceStore from provideKeyValueStorageService.
        return CloudTagStore(keyValueStorageService)
    }

    fun provideConnectivityMonitor(): EventEnricher {
        return AnonymizationFilter()
    }

    fun provideDefaultRuleProvider(): RuleProvider {
        // INSTANCE is shared, so every caller gets the same default rule provider object.
        return SendToSdkRule.INSTANCE
    }

    fun provideStreamHandler(context: Context, inOutStreams: StreamProcessor): PairResolver {
        return FileDownloader(context, inOutStreams)
    }

    fun provideFileZipper(): ArchiveReader {
        return ZipArchiveReader()
    }

    fun provideStringEncoder(): Transformer {
        return GzipDecompressor()
    }

    fun provideHashing(): FileHasher2 {
        return FileHasher()
    }

    fun provideRuntimePermissionStore(
        keyValueStorage: PreferenceStore,
        runtimePermissionsChecker: RuntimePermissionsChecker
    ): Poller {
        // The checker comes from provideRuntimePermissionsChecker and the storage from
        // provideKeyValueStorageService.
        return RequirementsInfoRepository(keyValueStorage, runtimePermissionsChecker)
    }

    fun provideOsLevelProxy(): ProxySettings {
        // Returns the shared INSTANCE, so all callers see the same system proxy settings object.
        return SystemProxySettings.INSTANCE
    }

    fun provideRuntimePermissionsChecker(
        context: Context
    ): RuntimePermissionsChecker {
        // A new checker is built around the given context on each call, and
        // provideRuntimePermissionStore consumes it.
        return RuntimePermissionsChecker2(context)
    }

    fun provideSchedulerProvider(): FlowProvider {
        return RxSchedulerProvider()
    }

    fun provideTimeSettings(): OffsetCalculator {
        return NtpOffsetCalculator()
    }

    fun provideProcessLifecycle(): LifecycleOwnerSource {
        return ProcessLifecycleManager()
    }

    fun provideSecureStorage(
        context: Context,
        keyValueStorage: PreferenceStore,
        hashing: FileHasher2
    ): ByteTransferSession {
        // The hasher passed in is the FileHasher built by provideHashing.
        return ConfigSourceTracker(context, keyValueStorage, hashing)
    }

    fun provideServiceBridge(
        serviceConnector: LogDataSource
    ): OrientationResolver {
        // Wraps the LogDataSource built by provideServiceConnector.
        return OrientationResolverImpl(serviceConnector)
    }

    fun provideEntityConverter(): ProfileMapper2 {
        return ProfileMapper()
    }

    fun provideFileImporter(
        context: Context,
        schedulerProvider: FlowProvider
    ): FileStore {
        return AssetFileImporter(context, schedulerProvider)
    }

    fun provideNotificationHelper(): FirmwareCompatibilityChecker2 {
        return FirmwareCompatibilityChecker()
    }

    fun provideInOutStreams(): StreamProcessor {
        // StreamIo is a shared object that also feeds provideStreamHandler and the cloud
        // credentials provider.
        return StreamIo
    }

    fun provideKeyValueStorageService(
        schedulerProvider: FlowProvider,
        context: Context,
        scope: CoroutineScope
    ): PreferenceStore {
        return KeyValueStorageService(schedulerProvider, context, scope)
    }
}
