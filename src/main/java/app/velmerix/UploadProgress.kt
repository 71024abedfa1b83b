/*
 * Upload offset and size, stamped with its creation time in milliseconds.
 */
package app.velmerix

internal data class UploadProgress(
    val offset: Int,
    val size: Int,
    val timestamp: Long = System.currentTimeMillis(),
)
