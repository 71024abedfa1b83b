/*
 * Upload states that FsManager publishes: progress as current of total, a failure with its
 * exception, cancellation, or completion.
 */
package app.bluetooth

import io.runtime.velmerix.exception.VelmeRixException

sealed class FileUploadStatus {
    data class InProgress(val current: Int, val total: Int) : FileUploadStatus()
    data class Error(val error: VelmeRixException) : FileUploadStatus()
    object Cancel : FileUploadStatus()
    object Complete : FileUploadStatus()
}
