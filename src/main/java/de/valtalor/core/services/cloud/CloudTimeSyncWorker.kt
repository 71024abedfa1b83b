package de.valtalor.core.services.cloud

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.cloud.CloudService

import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.CloudTimeSyncRequest

import gn.a_2

import javax.inject.Inject

class CloudTimeSyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var cloudApi: CloudService

    private val appContext: Context = context

    init {
        a_2.w("PGTIMESYNC").e("CloudTimeSyncWorker instance created")
    }

    private fun registerWithCloud(): Boolean {
        // The cast assumes the application is a PgApplication. A null currentComponent leaves
        // cloudApi uninjected.
        val appComponent = (appContext.applicationContext as PgApplication).currentComponent ?: return false
        appComponent.injectTimeSyncWorker(this)
        return true
    }

    /**
     * Without a component the work fails instead of retrying. Otherwise it reports success as soon
     * as requestTimeSync returns without throwing.
     */
    override fun doWork(): Result {
        a_2.w("PGTIMESYNC").o("CloudTimeSyncWorker doWork()")
        if (!registerWithCloud()) {
            a_2.w("PGTIMESYNC").h("CloudTimeSyncWorker cannot start without provisioned cloud component")
            return Result.failure()
        }
        val cloudTimeSyncRequest = CloudTimeSyncRequest()
        cloudApi.requestTimeSync(cloudTimeSyncRequest)
        a_2.w("PGTIMESYNC").o("CloudTimeSyncWorker SUCCESS")
        return Result.success()
    }
}
