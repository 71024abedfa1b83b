/*
 * Uploads a photo report and its images as a WorkManager job. createWorkRequest normalizes the
 * report into input data. doWork then injects the services from the current component and
 * generates a fresh upload id. It sends the report metadata, then reads each image file in order,
 * uploads it as a chunk indexed by its position, and deletes the file. Injection must succeed
 * before any upload, so without a component the job fails at once.
 */
package de.valtalor.core.services.cloud

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.cloud.AppServices

import de.valtalor.connect.PgApplication
import de.valtalor.core.services.cloud.model.PhotoReportData

import timber.log.Timber

import java.io.File
import java.util.UUID

import javax.inject.Inject

class PhotoReportUploadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var cloudManagerDependenciesHolder: AppServices

    private val appContext = context

    init {
        Timber.tag("PGPHOTOREPORT").d("PhotoReportUploadWorker instance created")
    }

    override fun doWork(): Result {
        Timber.tag("PGPHOTOREPORT").i("PhotoReportUploadWorker doWork()")
        if (!registerWithCloud()) {
            Timber.tag("PGPHOTOREPORT").e("PhotoReportUploadWorker cannot start without provisioned cloud component")
            return Result.failure()
        }
        // A new random id is made on every run, so a retried run uploads under a different id than
        // any earlier attempt.
        val uploadId = UUID.randomUUID().toString()
        val title: String = inputData.keyValueMap["TITLE"] as String
        val summary: String? = inputData.keyValueMap["SUMMARY"] as String?
        val description: String? = inputData.keyValueMap["DESCRIPTION"] as String?
        val images: Array<String> = inputData.keyValueMap["IMAGES"] as Array<String>
        Timber.tag("PGPHOTOREPORT").i("Sending incident with id : $uploadId")
        cloudManagerDependenciesHolder.deviceManagementService.uploadPhotoReport(
                PhotoReportData(uploadId, title, summary, description)
        )
        // The chunk index is the image's position in IMAGES, so the third path is sent as index 2.
        // Each file is deleted only after its upload call returns.
        for ((index, fileName) in images.withIndex()) {
            val imageFile = File(fileName)
            val bytes = imageFile.readBytes()
            Timber.tag("PGPHOTOREPORT").d("Sending incident image $index")
            cloudManagerDependenciesHolder.deviceManagementService.uploadPhotoChunk(uploadId, bytes, index)
            imageFile.delete()
        }
        Timber.tag("PGPHOTOREPORT").i("PhotoReportUploadWorker SUCCESS")
        return Result.success()
    }

    private fun registerWithCloud(): Boolean {
        val appComponent = (appContext.applicationContext as PgApplication).currentComponent ?: return false
        appComponent.injectPhotoReportUploadWorker(this)
        return true
    }

    companion object {
        fun createWorkRequest(photoReportData: PhotoReportData): OneTimeWorkRequest {
            // Titles must be non-blank and at most 128 characters long; a blank title or a
            // 129-character title becomes INVALID_TITLE.
            val title = if (photoReportData.title.isNotBlank() && photoReportData.title.length <= 128) {
                photoReportData.title
            } else {
                "INVALID_TITLE"
            }
            // A blank summary, like a blank description below, is stored as null, so doWork reads
            // it back as null.
            val summary = if (!photoReportData.summary.isNullOrBlank()) {
                photoReportData.summary
            } else {
                null
            }
            val description = if (!photoReportData.description.isNullOrBlank()) {
                photoReportData.description
            } else {
                null
            }
            // Image paths are stored as a string array under IMAGES and read back in that order in
            // doWork.
            return OneTimeWorkRequestBuilder<PhotoReportUploadWorker>()
                    .setInputData(
                            Data.Builder()
                                    .putString("TITLE", title)
                                    .putString("SUMMARY", summary)
                                    .putString("DESCRIPTION", description)
                                    .putStringArray("IMAGES", photoReportData.imagesUrls.toTypedArray())
                                    .build()
                    )
                    .build()
        }
    }
}
