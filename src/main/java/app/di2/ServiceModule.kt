/*
 * Registers the app-wide cloud and device services with Dagger, starting from the ProvisioningData
 * thing name, MQTT endpoint and key store. The messaging transport is chosen by API level: below
 * 26 a CloudConnection wraps an AWSIotMqttManager, otherwise DefaultAwsV2CloudMessaging uses a
 * MqttCloudConnection built with key-store credentials. That CredentialStore feeds PgCloudClient,
 * the CloudService that most other providers here depend on. The event publisher, device cloud
 * service, time sync, OTA listener and settings repository all end up combined in AppServices.
 * Each transport Factory throws if invoked on the wrong API level, so only the factory that
 * createCloudMessaging selects may have create() called.
 */
package app.di2

import android.content.Context

import app.cloud.CloudFlusher
import app.cloud.CloudService
import app.cloud.CloudSettingsDelegate
import app.cloud.CloudTimeSyncScheduler
import app.cloud.CloudTimeSyncService
import app.cloud.CloudEventPublisher
import app.cloud.CloudConnection
import app.cloud.CredentialStore
import app.cloud.ConfigProvider
import app.cloud.BatchFactory
import app.cloud.CustomTagStore
import app.cloud.DefaultAwsV2CloudMessaging
import app.cloud.DefaultCloudBatchBuilder
import app.cloud.DeviceCloudService
import app.cloud.DeviceSettingsParser2
import app.cloud.DeviceSettingsRepository
import app.cloud.EventEnricher
import app.cloud.LogExportPublisher
import app.cloud.LogExportProcessor
import app.cloud.LogExportProvider
import app.cloud.LogExportSource
import app.cloud.MqttCloudConnection
import app.cloud.AppServices
import app.cloud.PgCloudClient
import app.cloud.PhotoReportUploader
import app.cloud.SessionStore
import app.beacon.PageSource
import app.device4.BatteryMonitor
import app.device4.ByteTransferSession
import app.device4.DeviceConnection
import app.device4.DeviceIdSource
import app.device4.FlowProvider
import app.device4.PreferenceStore
import app.device4.WifiNetworkProvider
import app.device4.WifiNetworkSource
import app.device4.ConnectionMonitor
import app.filedata.Codec
import app.filedata.Decoder
import app.filedata.OffsetCalculator
import app.filedata.StreamProcessor
import app.barcode.ScanEventSource
import app.profiles.ProfileRepository
import app.proxy.ProxyConfig
import callback.Listener
import callback.OtaConfigManager
import provisioning.KeyStoreCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData

/**
 * services, i.e. application-wide singletons for background fetching and processing
 */
@Module
internal class ServiceModule {

    @Provides
    @Singleton
    fun createCloudTimeSyncingService(
        context: Context,
        pgCloud: CloudService,
        keyValueStorage: PreferenceStore,
        timeOffsetCalculator: OffsetCalculator,
    ): CloudFlusher {
        // The scheduler is built from the Context here rather than injected, so no other provider
        // in this module receives the same scheduler instance.
        val cloudTimeSyncScheduler = CloudTimeSyncScheduler(context)
        return CloudTimeSyncService(cloudTimeSyncScheduler, keyValueStorage, timeOffsetCalculator, pgCloud)
    }

    @Provides
    @Singleton
    fun createOtaConfigManager(
        pgCloud: CloudService,
        configFileStorage: ByteTransferSession,
        configurationPersistence: ProfileRepository,
        provisioningData: ProvisioningData,
        keyValueStorage: PreferenceStore,
        binaryDataDecoder: Decoder,
    ): Listener {
        // Only the thing name is taken from ProvisioningData, so the OTA manager receives a String
        // rather than the whole provisioning object.
        return OtaConfigManager(
            pgCloud,
            binaryDataDecoder,
            configFileStorage,
            configurationPersistence,
            provisioningData.thingName,
            keyValueStorage
        )
    }

    @Provides
    @Singleton
    fun createCloudMessaging(
        provisioningData: ProvisioningData,
        mqttManagerFactory: Factory<AWSIotMqttManager>,
        schedulerProvider: FlowProvider,
        awsSdkV2AdapterFactory: Factory<SessionStore>,
        internetConnectionStateNotifier: ConnectionMonitor,
    ): CredentialStore {
        // Both factories are injected, but only the one whose own API-level guard passes has
        // create() called. On API 25 the legacy manager is used; on API 26 the SDK v2 adapter is
        // used. Neither guard can fire on this path.
        return if (ApiLevelChecker.isBelowApi26()) {
            CloudConnection(provisioningData, mqttManagerFactory.create())
        } else {
            DefaultAwsV2CloudMessaging(
                awsSdkV2AdapterFactory.create(),
                internetConnectionStateNotifier,
                schedulerProvider
            )
        }
    }

    @Provides
    @Singleton
    fun createDeviceManager(
        deviceManagementService: PhotoReportUploader,
        pgCloud: CloudService,
        appCloudTimeSyncingService: CloudFlusher,
        otaConfigManager: Listener,
        remoteDeviceSettingsManager: ConfigProvider,
    ): AppServices {
        // All five collaborators are singletons, so AppServices shares the same PgCloudClient
        // instance with the publisher, settings repository and time-sync service that it also
        // receives.
        return AppServices(
            deviceManagementService,
            pgCloud,
            appCloudTimeSyncingService,
            otaConfigManager,
            remoteDeviceSettingsManager
        )
    }

    @Provides
    fun createLogAccessProvider(
        context: Context,
        schedulerProvider: FlowProvider,
    ): LogExportSource {
        return LogExportProcessor(context, schedulerProvider)
    }

    @Provides
    @Singleton
    fun createPgCloud(
        cloudMessaging: CredentialStore,
        jsonFormatter: ICloudJsonFormatter,
        provisioningData: ProvisioningData,
    ): CloudService {
        // Depends on CredentialStore, so resolving any CloudService consumer also triggers the
        // API-level transport choice in createCloudMessaging.
        return PgCloudClient(cloudMessaging, jsonFormatter, provisioningData)
    }

    @Provides
    @Singleton
    fun createRemoteCommandsManager(
        pgCloud: CloudService,
    ): LogExportProvider {
        // The cloud client is returned behind the LogExportProvider type, which
        // createEventPublisher then consumes as remoteCommandsManager.
        return CloudSettingsDelegate(pgCloud)
    }

    @Provides
    @Singleton
    fun createAwsSdkV2AdapterFactory(
        context: Context,
        inOutStreams: StreamProcessor,
        provisioningData: ProvisioningData,
        base64: Codec,
        schedulerProvider: FlowProvider,
        cloudProxy: ProxyConfig,
    ): Factory<SessionStore> {
        // The factory itself is a singleton, but each create() call builds a new
        // KeyStoreCredentialsProvider and a new MqttCloudConnection. Nothing here caches them.
        return Factory<SessionStore> {
            if (ApiLevelChecker.isBelowApi26()) {
                // Mirrors the guard in createMqttManagerFactory: calling this factory below API 26
                // fails immediately with a RuntimeException instead of building a connection.
                throw RuntimeException("This may not be called on API < 26")
            }
            // Credentials come from the provisioning key store, read through the injected stream
            // processor and Codec.
            val credentialsProvider = KeyStoreCredentialsProvider(context, provisioningData.keyStore, inOutStreams, base64)
            MqttCloudConnection(
                credentialsProvider,
                provisioningData.thingName,
                provisioningData.mqttEndpoint,
                false,
                schedulerProvider,
                cloudProxy
            )
        }
    }

    @Provides
    @Singleton
    fun createEventPublisher(
        pgCloud: CloudService,
        eventBatcher: BatchFactory,
        remoteDeviceSettingsManager: ConfigProvider,
        keyValueStorage: PreferenceStore,
        configurationPersistence: ProfileRepository,
        installationIdProvider: DeviceIdSource,
        wiFiNetworkManager: WifiNetworkSource,
        customEventDataProvider: CustomTagStore,
        beaconsScannerManager: PageSource,
        base64: Codec,
        dataAnonymizationManager: EventEnricher,
        remoteCommandsManager: LogExportProvider,
        logAccessProvider: LogExportSource,
        provisioningData: ProvisioningData,
    ): LogExportPublisher {
        // CloudEventPublisher draws on nearly every other provider in this module, including the
        // settings repository, the log export source and the cloud-settings delegate. It is
        // therefore among the last services to resolve in the graph.
        return CloudEventPublisher(
            eventBatcher, remoteDeviceSettingsManager, keyValueStorage, pgCloud,
            configurationPersistence, installationIdProvider, wiFiNetworkManager,
            customEventDataProvider,
            beaconsScannerManager,
            base64,
            dataAnonymizationManager,
            remoteCommandsManager,
            logAccessProvider,
            provisioningData
        )
    }

    @Provides
    @Singleton
    fun createDeviceManagementService(
        cloudEventsPublisher: LogExportPublisher,
        deviceService: DeviceConnection,
        internalStepCounterManager: BatteryMonitor,
        configurationPersistence: ProfileRepository,
        installationIdProvider: DeviceIdSource,
        schedulerProvider: FlowProvider,
        wiFiNetworkManager: WifiNetworkSource,
        customEventDataProvider: CustomTagStore,
        jsonFormatter: ICloudJsonFormatter,
        base64: Codec,
        barcodeDispatcher: ScanEventSource,
    ): PhotoReportUploader {
        // the eighth constructor parameter is left at its default value
        return DeviceCloudService(
            cloudEventsPublisher, deviceService, internalStepCounterManager,
            configurationPersistence, installationIdProvider, schedulerProvider,
            wiFiNetworkManager,
            customEventDataProvider = customEventDataProvider,
            jsonFormatter = jsonFormatter,
            base64 = base64,
            barcodeDispatcher = barcodeDispatcher
        )
    }

    @Provides
    fun createEventBatcher(jsonFormatter: ICloudJsonFormatter): BatchFactory {
        // Unscoped, so each consumer gets a separate DefaultCloudBatchBuilder and batching state
        // is not shared between them.
        return DefaultCloudBatchBuilder(jsonFormatter)
    }

    @Provides
    @Singleton
    fun createMqttManagerFactory(provisioningData: ProvisioningData): Factory<AWSIotMqttManager> {
        // Each create() constructs a fresh AWSIotMqttManager for the provisioned thing name and
        // endpoint.
        return Factory<AWSIotMqttManager> {
            // This is the inverse of the SDK v2 guard: on API 26 or higher the call throws, which
            // keeps this manager limited to the legacy path.
            if (!ApiLevelChecker.isBelowApi26()) {
                throw RuntimeException("You may not instantiate " + AWSIotMqttManager::class.java.simpleName + " on api 26+")
            }
            val claimRequest = AWSIotMqttManager(provisioningData.thingName, provisioningData.mqttEndpoint)
            // The AWS SDK keep-alive is set to 30 seconds, and the SDK's automatic reconnect is
            // switched off for this manager.
            claimRequest.setKeepAlive(30)
            claimRequest.setAutoReconnect(false)
            return@Factory claimRequest
        }
    }

    @Provides
    @Singleton
    fun createRemoteDeviceSettingsManager(
        keyValueStorage: PreferenceStore,
        pgCloud: CloudService,
        binaryDataDecoder: Decoder,
        cloudPbufParser: DeviceSettingsParser2,
    ): ConfigProvider {
        // The settings repository reads through PreferenceStore and the cloud client. Payloads are
        // handled by both the binary Decoder and the DeviceSettingsParser2 instance.
        return DeviceSettingsRepository(keyValueStorage, pgCloud, binaryDataDecoder, cloudPbufParser)
    }

    @Provides
    @Singleton
    fun createWiFiNetworkManager(context: Context): WifiNetworkSource {
        // A single WifiNetworkProvider is built from the injected Context and shared by the event
        // publisher and the device cloud service.
        return WifiNetworkProvider(context)
    }
}
