/*
 * Background WorkManager job that asks the cloud service for a time sync. doWork first injects the
 * cloud service from the application's current component. If no component exists yet, the job
 * fails without contacting the cloud. Otherwise it sends a default CloudTimeSyncRequest and
 * reports success.
 */
package de.valtalor.core.services.cloud

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.cloud.CloudService

import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.CloudTimeSyncRequest

import timber.log.Timber

import javax.inject.Inject

class CloudTimeSyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var cloudApi: CloudService

    private val appContext: Context = context

    init {
        Timber.tag("PGTIMESYNC").d("CloudTimeSyncWorker instance created")
    }

    private fun registerWithCloud(): Boolean {
        // A null currentComponent returns false, so doWork stops before the uninitialized cloudApi
        // is read.
        val appComponent = (appContext.applicationContext as PgApplication).currentComponent ?: return false
        appComponent.injectTimeSyncWorker(this)
        return true
    }

    override fun doWork(): Result {
        Timber.tag("PGTIMESYNC").i("CloudTimeSyncWorker doWork()")
        if (!registerWithCloud()) {
            Timber.tag("PGTIMESYNC").e("CloudTimeSyncWorker cannot start without provisioned cloud component")
            return Result.failure()
        }
        val cloudTimeSyncRequest = CloudTimeSyncRequest()
        cloudApi.requestTimeSync(cloudTimeSyncRequest)
        Timber.tag("PGTIMESYNC").i("CloudTimeSyncWorker SUCCESS")
        // Success is reported once requestTimeSync returns, and its outcome is not inspected.
        return Result.success()
    }
}
