/*
 * Routes outgoing cloud events to the cloud service, either directly or through a cache that is
 * sent as one batch once it reaches a size or time limit taken from the latest batch
 * configuration. publishEvent checks the event, stamps a message counter, reads the stored time
 * offset and passes the result to processEvent. processEvent either publishes the event or hands
 * it to addToCache, and flushCache drains the cache into a single batch. The init block sets up
 * the triggers: profile and batch-config changes flush the cache, a registered connection sends an
 * introduction and starts log exports, and profile plus beacon config start or stop
 * charging-beacon reporting. The cache is shared with a timer thread and guarded by its own
 * monitor, and every subscription is tied to one disposer.
 */
package app.cloud

import app.beacon.PageSource
import app.device4.DeviceIdSource
import app.device4.PreferenceStore
import app.device4.WifiNetworkSource
import app.filedata.Codec
import app.profiles.ProfileRepository
import disposal.Disposer
import disposal.disposeBy
import de.valtalor.core.services.cloud.model.BatchConfiguration
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.ChargingNotificationCloudEvent
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesCloudEvent
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.CloudEvent
import de.valtalor.core.services.cloud.model.CloudEventType
import de.valtalor.core.services.cloud.model.DisconnectReason
import de.valtalor.core.services.cloud.model.IntroductionCloudEvent
import de.valtalor.core.services.cloud.model.LogExportEvent
import de.valtalor.core.services.cloud.model.LogExportStateEvent
import de.valtalor.core.services.cloud.model.ScannerDisconnectedCloudEvent
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Keeps incoming cloud events in a cache and hands them to the [CloudService] for publishing. Events are cached
 * and sent as a batch when the current batch configuration is enabled, otherwise they are published directly.
 */
@Suppress("MagicNumber")
internal class CloudEventPublisher(
    private val eventBatcher: BatchFactory,
    remoteDeviceSettingsManager: ConfigProvider,
    private val keyValueStorage: PreferenceStore,
    private val pgCloud: CloudService,
    configurationPersistence: ProfileRepository,
    private val installationIdProvider: DeviceIdSource,
    private val wiFiNetworkManager: WifiNetworkSource,
    private val customEventDataProvider: CustomTagStore,
    private val beaconsScannerManager: PageSource,
    private val base64: Codec,
    private val dataAnonymizationManager: EventEnricher,
    private val remoteCommandsManager: LogExportProvider,
    private val logMessagesProvider: LogExportSource,
    private val provisioningData: ProvisioningData
) : LogExportPublisher {

    /**
     * Written by the batch-config subscription and read by processEvent, possibly on another
     * thread, hence volatile; while null, events are published directly.
     */
    @Volatile
    private var batchConfiguration: BatchConfiguration? = null

    /**
     * Handles for the running beacon report, kept so cancelChargingBeaconDetection can stop it
     * before a restart.
     */
    private var reportDisposable: Disposable? = null
    private var deviceIdDisposable: Disposable? = null
    /**
     * Guarded by synchronized(cache) in addToCache and flushCache, because the flush timer runs on
     * its own thread.
     */
    private val cache: MutableList<CloudEvent> = mutableListOf()

    /**
     * Replaced instead of reused, because a cancelled java.util.Timer cannot schedule further
     * tasks.
     */
    private var batchFlushTimer: Timer = Timer()

    /**
     * Owns every subscription made in this class, including the per-event offset reads and
     * per-command log fetches.
     */
    private val disposer = Disposer.create()

    /**
     * Increasing counter that is appended to each event leaving the app.
     */
    private val messageCounter = AtomicInteger(0)

    init {
        // Flush the cache whenever the configuration changes.
        configurationPersistence.profiles.subscribeBy(
            { error ->
                Timber.tag("PGIOTCORE").i("Error subscribing to onActiveProfileChanged")
            },
            {
                Timber.tag("PGIOTCORE").i("OnActiveProfileChanged subscription completed - should not happen")
            },
            {
                // Events cached under the previous profile are sent before any event produced
                // under the new one.
                Timber.tag("PGIOTCORE").i("Configuration changed")
                flushCache()
            }
        ).disposeBy(disposer)

        remoteDeviceSettingsManager.observeBatchConfig().subscribeBy(
            { error ->
                Timber.tag("PGIOTCORE").e("Error subscribing to batchConfigurationObservable : ${error.message}")
                Timber.tag("PGIOTCORE").e(error)
            },
            {
                Timber.tag("PGIOTCORE").i("batchConfigurationObservable subscription completed.")
            },
            { batchConfiguration ->
                Timber.tag("PGIOTCORE").i("Cloud setting changed for batchConfiguration=$batchConfiguration")
                // Assigned before flushing so the events drained now are the old ones; events
                // arriving after this use the new limits, or go direct if batching is now
                // disabled.
                this.batchConfiguration = batchConfiguration
                flushCache()
            }
        ).disposeBy(disposer)

        observeConnectionAndReport()

        observeLogExportCommands()

        // Reduces each profile emission to its beacon scanning flag.
        val configSetting: Observable<Boolean> = configurationPersistence.profiles
            .toObservable()
            .map { profile -> profile.beaconScanningEnabled }

        // Equal consecutive configs are dropped, so an unchanged cloud setting does not restart
        // detection.
        val beaconConfiguration: Observable<BeaconConfiguration> = remoteDeviceSettingsManager.observeBeaconConfig().distinctUntilChanged()

        // Emits only after both sources have emitted once, then on every change of either. For
        // example, profile true with Enabled(timeWindowSeconds = 30) gives (true, 30), profile
        // false with the same config gives (false, 30), and any non-Enabled config gives (false,
        // 0).
        val finalBeaconSetting = Observable.combineLatest(configSetting, beaconConfiguration) { configValue, cloudSetting ->
            val conclusion = configValue && cloudSetting is BeaconConfiguration.Enabled
            Timber.tag("PGBEACONS")
                .i("Beacons conditions check (configValue)$configValue && (cloudSetting)$cloudSetting = (conclusion)$conclusion")

            when (cloudSetting) {
                is BeaconConfiguration.Enabled -> BeaconScanSetting(configValue, cloudSetting.timeWindowSeconds)
                else -> BeaconScanSetting(false, 0)
            }
        }

        finalBeaconSetting.subscribeBy(
            { error ->
                Timber.tag("PGIOTCORE").e("Error subscribing to beaconScanningObservable : ${error.message}")
                Timber.tag("PGIOTCORE").e(error)
            },
            {
                Timber.tag("PGIOTCORE").i("beaconScanningObservable subscription completed.")
            },
            { scanSetting ->
                if (scanSetting.enabled) {
                    // Each enabled emission restarts detection, because
                    // startChargingBeaconDetection cancels the running one first.
                    startChargingBeaconDetection(scanSetting.timeWindowSeconds)
                } else {
                    cancelChargingBeaconDetection()
                }
            }
        ).disposeBy(disposer)
    }

    /**
     * Introduction, charging time series and charging notification events pass through without a
     * count. A ScannerDisconnected event with any reason other than RECONNECTION takes the current
     * value and resets the counter. With the counter at 7, that event gets 7 and the next counted
     * event gets 0. With RECONNECTION it gets 7 and the counter moves to 8.
     */
    private fun assignMessageCount(event: CloudEvent): CloudEvent {
        return when (event) {
            is IntroductionCloudEvent,
            is ChargingTimeSeriesCloudEvent,
            is ChargingNotificationCloudEvent -> event
            else -> event.withMessageCount(
                when (event) {
                    is ScannerDisconnectedCloudEvent -> {
                        // reset the message count after disconnects, except when we reconnected.
                        if (event.disconnectReason != DisconnectReason.RECONNECTION) {
                            messageCounter.getAndSet(0)
                        } else {
                            messageCounter.getAndIncrement()
                        }
                    }
                    else -> messageCounter.getAndIncrement()
                }
            )
        }
    }

    /**
     * The first event into an empty cache starts a timer of batchIntervalMs, and reaching
     * batchCount flushes at once. With batchCount 3, the third add makes the size 3 and sends the
     * batch before the timer fires.
     */
    private fun addToCache(event: CloudEvent, batchConfiguration: BatchConfiguration.Enabled) {
        Timber.tag("PGIOTCORE").i("Add to cache cloud event ${event.eventType}")
        Timber.tag("PGIOTCORE").d("Add to cache cloud event $event")

        synchronized(cache) {
            // Start Flush Cache Timer if cache was empty
            if (cache.size <= 0) {
                Timber.tag("PGIOTCORE").i("Adding first element to cache, starting batch flush timer.")
                // Any earlier timer is cancelled so at most one pending flush task exists.
                batchFlushTimer.cancel()
                batchFlushTimer = Timer()
                batchFlushTimer.schedule(object : TimerTask() {
                    override fun run() {
                        Timber.tag("PGIOTCORE").i("Batch flush timer ran out, publishing cache.")
                        // Runs on the Timer thread. flushCache takes the cache monitor, so it
                        // waits for any addToCache in progress.
                        flushCache()
                    }
                }, batchConfiguration.batchIntervalMs)
            }
            cache.add(event)

            // Check if we need to flush the cache in order to respect the batch size limit
            if (cache.size >= batchConfiguration.batchCount) {
                Timber.tag("PGIOTCORE").i("Batch limit of ${batchConfiguration.batchCount} reached, flushing cache.")
                // Called while already holding the cache monitor. JVM monitors are reentrant, so
                // this does not deadlock.
                flushCache()
            }
        }
    }

    /**
     * Only reached through publishEvent, so the event is already validated, counted and
     * offset-adjusted.
     */
    private fun processEvent(cloudEvent: CloudEvent) {
        Timber.tag("PGIOTCORE").i("Processing cloud event: ${cloudEvent.eventType}")
        Timber.tag("PGIOTCORE").d("\tProcessing cloud event: $cloudEvent")

        when (cloudEvent.eventType) {
            CloudEventType.SCANNER_STATE,
            CloudEventType.INTRODUCTION -> { // always forward and send directly
                // Events cached earlier reach the cloud service before this event.
                flushCache() // flush cached messages first
                pgCloud.publishEvent(cloudEvent)
            }
            CloudEventType.PHOTO_REPORT,
            CloudEventType.PHOTO_ATTACHMENT_CHUNK -> { // always forward
                pgCloud.publishEvent(cloudEvent)
            }
            else -> { // check if batching enabled to decide if to send or cache
                // Only SCAN events are passed to the enricher before caching or sending.
                val enrichedEvent = if (cloudEvent.eventType == CloudEventType.SCAN) {
                    dataAnonymizationManager.enrichEvent(cloudEvent)
                } else {
                    cloudEvent
                }
                // Reading the volatile field once into a local lets the smart cast to Enabled
                // hold, and keeps a concurrent config change from splitting this decision.
                when (val config = batchConfiguration) {
                    is BatchConfiguration.Enabled -> addToCache(enrichedEvent, config)
                    else -> pgCloud.publishEvent(enrichedEvent) // batching not enabled or set yet
                }
            }
        }
    }

    private fun processEventWithOffset(event: CloudEvent, offset: Long) {
        // The offset read from storage is applied to the event before routing.
        processEvent(event.withTimeOffset(offset))
    }

    private fun onTimeOffsetError(event: CloudEvent, error: Throwable) {
        Timber.tag("PGIOTCORE")
            .e("Error while fetching cloud time offset. Sending message without an offset. Error : ${error.message}")
        Timber.tag("PGIOTCORE").e(error)
        // On a failed offset read the event is still sent, unadjusted, instead of being dropped.
        processEvent(event)
    }

    private fun observeLogExportCommands() {
        // switchMap drops the previous command stream on each new REGISTERED_CONNECTED state.
        // Fetches already started keep running, because each has its own subscription in the
        // disposer.
        pgCloud.observeConnectionState()
                .filter { it == CloudConnectionState.REGISTERED_CONNECTED }
                .switchMap {
                    remoteCommandsManager.observeLogExports()
                }.subscribeBy(
            { error ->
                Timber.e("Unexpected error from observeLogExportCommand : ${error.message}")
            },
            {
                Timber.w("Unexpected complete from observeLogExportCommand.")
            },
            { logExportCommand ->
                Timber.i("Log Export Process started with id: ${logExportCommand.id}")
                // Counts the published log events. On completion it is reported as the expected
                // count, and on failure null is sent instead.
                var messageCount = 0
                logMessagesProvider.fetchLogExports(logExportCommand).subscribeBy(
                    { error ->
                        Timber.e("Log Export did not finish : ${error.message}")
                        publishLogExportStateEvent(ExportStatus.FAILED, logExportCommand.taskToken, null)
                    },
                    {
                        Timber.i("Log Export Process finished.")
                        publishLogExportStateEvent(ExportStatus.DONE, logExportCommand.taskToken, messageCount)
                    },
                    { logEvent ->
                        val event = LogExportEvent(
                            thingName = provisioningData.thingName,
                            exportId = logExportCommand.id,
                            logEvents = logEvent
                        )
                        pgCloud.publishLogExportEvent(event)
                        messageCount++
                    }
                ).disposeBy(disposer)
            }
        ).disposeBy(disposer)
    }

    /**
     * Cancels first so only one report runs. After the device id resolves, it merges the windowed
     * page stream with firstPage and turns each non-empty wrapper into a charging event.
     */
    private fun startChargingBeaconDetection(timeWindowSeconds: Int) {
        cancelChargingBeaconDetection()
        deviceIdDisposable = installationIdProvider.getDeviceId().subscribeBy(onSuccess = { installationId: String ->
            reportDisposable = Observable.merge(
                    beaconsScannerManager.getPage(timeWindowSeconds),
                    beaconsScannerManager.firstPage
                ).subscribeBy(
                { error ->
                    Timber.tag("PGIOTCORE").e("Unexpected onError from detectedChargingBeacons(). Error: ${error.message}")
                    Timber.tag("PGIOTCORE").e(error)
                },
                {
                    Timber.tag("PGIOTCORE").w("Unexpected onComplete from detectedChargingBeacons()")
                },
                { chargingBeaconWrapper ->
                    if (chargingBeaconWrapper.chargingTimeSeriesDataList.size == 0) {
                        Timber.tag("PGIOTCORE").w("Unexpected empty charging time series data")
                        return@subscribeBy
                    }

                    when (chargingBeaconWrapper.chargingTimeSeriesDataList.size) {
                        1 -> {
                            // Goes through publishEvent like any other event. Charging
                            // notifications get no message count and, not being a direct-send
                            // type, follow the batching rule.
                            publishEvent(
                                CloudEventFactory(
                                    null,
                                    installationId,
                                    customEventDataProvider = customEventDataProvider,
                                    base64 = base64
                                ).createChargingNotification(
                                    chargingTimeSeriesData = chargingBeaconWrapper.chargingTimeSeriesDataList.first(),
                                    deviceSerial = chargingBeaconWrapper.deviceName
                                )
                            )
                        }
                        else -> {
                            // Same path as the single-entry case, but the whole data list goes
                            // into one time-series event.
                            publishEvent(
                                CloudEventFactory(
                                    null,
                                    installationId,
                                    customEventDataProvider = customEventDataProvider,
                                    base64 = base64
                                ).createChargingTimeSeries(
                                    chargingTimeSeriesDataList = chargingBeaconWrapper.chargingTimeSeriesDataList,
                                    deviceSerial = chargingBeaconWrapper.deviceName
                                )
                            )
                        }
                    }
                }
            ).disposeBy(disposer)
        }).disposeBy(disposer)
    }

    private fun cancelChargingBeaconDetection() {
        // Disposing and clearing the handles lets the next enable start a fresh subscription.
        deviceIdDisposable?.dispose()
        deviceIdDisposable = null
        reportDisposable?.dispose()
        reportDisposable = null
    }

    private fun observeConnectionAndReport() {
        // Each transition to REGISTERED_CONNECTED sends a fresh introduction built from the
        // current Wi-Fi data. Device id lookups run through flatMapSingle, so repeated connects
        // can overlap.
        pgCloud.observeConnectionState()
            .doOnNext { state ->
                Timber.tag("PGIOTCORE").i("New cloud connection state: ${state.name}}")
            }
            .filter { it == CloudConnectionState.REGISTERED_CONNECTED }
            .flatMapSingle {
                installationIdProvider.getDeviceId()
            }
            .doOnNext { installationId ->
                val introductionEvent = CloudEventFactory(
                    null,
                    installationId,
                    customEventDataProvider = customEventDataProvider,
                    base64 = base64
                ).createIntroduction(wiFiNetworkManager.getWifiNetworkData())

                // Sent through publishEvent, so it is validated and offset-adjusted, and
                // processEvent flushes the cache before it goes out.
                publishEvent(introductionEvent)
            }
            .subscribe()
            .disposeBy(disposer)
    }

    /**
     * Public, so the profile and config subscriptions and the timer can all trigger it. Calling it
     * on an empty cache only logs.
     */
    fun flushCache() {
        synchronized(cache) {
            Timber.tag("PGIOTCORE").i("Flushing message cache")
            if (cache.size > 0) {
                // The first cached event's serial is used for the whole batch, even if later
                // events carry a different one.
                val scannerSerial = cache.first().deviceSerial
                // A pending timer is stopped because the cache it was meant for is being sent now;
                // the next addToCache starts a new one.
                batchFlushTimer.cancel()

                // toList copies the events so the clear below does not empty the batch's list.
                val batchEvent = eventBatcher.createBatch(cache.toList())

                cache.clear()

                // Published while still holding the monitor, so events arriving meanwhile wait and
                // land in the next batch.
                pgCloud.publishBatch(scannerSerial, batchEvent)
            } else {
                Timber.tag("PGIOTCORE").i("Message cache empty, nothing to flush")
            }
        }
    }

    override fun publishEvent(cloudEvent: CloudEvent) {
        // Invalid events are dropped before they consume a message count.
        if (!cloudEvent.isValid()) {
            Timber.tag("PGIOTCORE").e("Cloud event for ${cloudEvent.eventType} is not valid. Publishing skipped!")
            return
        }

        // The count is assigned before the offset read, so numbering follows call order even if
        // the offset reads complete in a different order.
        val updatedCloudEvent = assignMessageCount(cloudEvent)

        // A missing "cloud_offset" entry reads as 0, which leaves the timestamp unchanged.
        keyValueStorage.getLong("cloud_offset", 0L).subscribeBy(
            { error -> onTimeOffsetError(updatedCloudEvent, error) },
            { offset -> processEventWithOffset(updatedCloudEvent, offset) }
        ).disposeBy(disposer)
    }

    /**
     * integer is the expected number of log events, passed as null by the failure path.
     */
    override fun publishLogExportStateEvent(logExportState: ExportStatus, taskToken: String, integer: Int?) {
        val event = LogExportStateEvent(
            gatewayExportStatus = logExportState,
            taskToken = taskToken,
            expectedLogEventsCount = integer,
            gatewayId = provisioningData.thingName
        )
        pgCloud.publishLogExportState(event)
    }

    /**
     * timeWindowSeconds is 0 whenever the cloud beacon config is not Enabled.
     */
    data class BeaconScanSetting(val enabled: Boolean, val timeWindowSeconds: Int)
}
