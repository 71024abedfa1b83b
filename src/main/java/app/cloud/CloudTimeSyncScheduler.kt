package app.cloud

import android.content.Context

import de.valtalor.core.services.cloud.CloudTimeSyncWorker

import gn.a_2

import java.util.concurrent.TimeUnit

import n3.d_2
import n3.n_2
import n3.q_2
import n3.v_2

/**
 * Schedules [CloudTimeSyncWorker] runs; periodic runs use the unique work name
 * `"cloud_sync_work"`.
 */
class CloudTimeSyncScheduler(
    private val appContext: Context,
) : Scheduler {

    /** Cancels the scheduled time sync. */
    override fun start() {
        v_2.e(appContext).a("cloud_sync_work")
        a_2.a.w(TAG).o("CloudTimeSyncWorker : Canceled scheduling")
    }

    /** Runs the time sync once, right away. */
    override fun stop() {
        val request = n_2.a_2(CloudTimeSyncWorker::class.java).b()
        v_2.e(appContext).c(request)
        a_2.a.w(TAG).o("CloudTimeSyncWorker : Scheduled to run now")
    }

    /** Schedules a periodic time sync; an existing schedule is kept. */
    override fun scheduleRetry(interval: Long, unit: TimeUnit) {
        val request = q_2.a_2(CloudTimeSyncWorker::class.java, interval, unit).b()
        // With KEEP, an existing "cloud_sync_work" schedule wins and this request is dropped. A
        // new interval therefore takes effect only after start() cancels that name.
        v_2.e(appContext).d("cloud_sync_work", d_2.KEEP, request)
        a_2.a.w(TAG).o("CloudTimeSyncWorker : Scheduled to run every $interval $unit")
    }

    companion object {
        private const val TAG = "PGTIMESYNC"
    }
}
