package app.cloud

import android.content.Context

import de.valtalor.core.services.cloud.CloudTimeSyncWorker

import timber.log.Timber

import java.util.concurrent.TimeUnit

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

/**
 * Schedules [CloudTimeSyncWorker] runs; periodic runs use the unique work name
 * `"cloud_sync_work"`.
 */
class CloudTimeSyncScheduler(
    private val appContext: Context,
) : Scheduler {

    /** Cancels the scheduled time sync. */
    override fun start() {
        WorkManager.getInstance(appContext).cancelUniqueWork("cloud_sync_work")
        Timber.tag(TAG).i("CloudTimeSyncWorker : Canceled scheduling")
    }

    /** Runs the time sync once, right away. */
    override fun stop() {
        val request = OneTimeWorkRequest.Builder(CloudTimeSyncWorker::class.java).build()
        WorkManager.getInstance(appContext).enqueue(request)
        Timber.tag(TAG).i("CloudTimeSyncWorker : Scheduled to run now")
    }

    /** Schedules a periodic time sync; an existing schedule is kept. */
    override fun scheduleRetry(interval: Long, unit: TimeUnit) {
        val request = PeriodicWorkRequest.Builder(CloudTimeSyncWorker::class.java, interval, unit).build()
        // With KEEP, an existing "cloud_sync_work" schedule wins and this request is dropped. A
        // new interval therefore takes effect only after start() cancels that name.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork("cloud_sync_work", ExistingPeriodicWorkPolicy.KEEP, request)
        Timber.tag(TAG).i("CloudTimeSyncWorker : Scheduled to run every $interval $unit")
    }

    companion object {
        private const val TAG = "PGTIMESYNC"
    }
}
