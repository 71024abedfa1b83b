/*
 * Keeps a stored cloud clock offset current while the app is connected to the cloud. flushPending
 * subscribes to time-sync responses from the cloud service and swaps the time-sync worker to a
 * retry scheduled one hour out. die disposes those subscriptions and starts the worker again. Each
 * response is turned into an offset by the OffsetCalculator, using the local clock at arrival, and
 * saved in preferences under "cloud_offset".
 */
package app.cloud

import app.device4.PreferenceStore
import app.filedata.OffsetCalculator
import de.valtalor.core.services.cloud.model.CloudTimeSyncResponse
import disposal.DisposableBag
import disposal.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class CloudTimeSyncService(private val timeSyncWorkerWrapper: Scheduler,
                                    private val keyValueStorage: PreferenceStore,
                                    private val timeOffsetCalculator: OffsetCalculator,
                                    private val pgCloud: CloudService,
                                    private val currentTimeProvider: () -> Long = { System.currentTimeMillis() }
) : CloudFlusher {

    private val disposables: DisposableBag = DisposableBag.create()

    override fun flushPending() {
        Timber.tag("PGTIMESYNC").i("AppCloudTimeSyncingService : startSyncing()")
        observeCloudOffset()
        // The worker is stopped before the one-hour retry is scheduled, so cloud-driven syncing
        // replaces the worker while connected.
        timeSyncWorkerWrapper.stop()
        timeSyncWorkerWrapper.scheduleRetry(1, TimeUnit.HOURS)
    }

    override fun die() {
        Timber.tag("PGTIMESYNC").i("AppCloudTimeSyncingService : die()")
        disposables.dispose()
        // Restarts the worker so syncing continues after the cloud subscriptions are gone.
        timeSyncWorkerWrapper.start()
    }

    private fun observeCloudOffset() {
        pgCloud
                .observeTimeSyncResponse()
                .subscribe(this::onOffsetResponse, this::onOffsetError)
                .addTo(disposables)
    }

    // Only logs; under Rx rules an error ends this subscription, so no further offsets arrive
    // until flushPending subscribes again.
    private fun onOffsetError(e: Throwable) {
        Timber.tag("PGTIMESYNC").e("Error while listening for cloud time offset. {${e.message}}")
        Timber.tag("PGTIMESYNC").e(e)
    }

    private fun onOffsetResponse(response: CloudTimeSyncResponse) {
        Timber.tag("PGTIMESYNC").i("Received time sync response from cloud: $response")
        val freshOffset = timeOffsetCalculator.computeOffset(
                response.netOriginateTimeMs,
                response.netReceiveTimeMs,
                response.netReceiveTimeMs,
                currentTimeProvider()
        )
        Timber.tag("PGTIMESYNC").i("Calculated fresh cloud time offset: ${freshOffset}ms")
        // Overwrites the previous offset; only the latest response is kept.
        keyValueStorage.putLong("cloud_offset", freshOffset)
    }

}
