/*
 * Models the states a file download reports: idle, progress as current of total, finished with the
 * received bytes, or failed with an exception.
 */
package app.bluetooth

import io.runtime.velmerix.exception.VelmeRixException

sealed class FileDownloadStatus {
    object Idle : FileDownloadStatus()
    data class InProgress(val current: Int, val total: Int) : FileDownloadStatus()
    data class Completed(val data: ByteArray) : FileDownloadStatus() {
        /**
         * Compares the byte contents, since ByteArray equality is by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Completed

            return data.contentEquals(other.data)
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }
    data class Error(val error: VelmeRixException) : FileDownloadStatus()
}
