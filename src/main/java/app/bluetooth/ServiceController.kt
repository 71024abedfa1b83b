package app.bluetooth

import io.reactivex.Observable

/**
 * File transfer to and from the connected scanner's file system (MCUmgr FS group). FsManager is the
 * implementation; status goes out through the two streams rather than being thrown.
 */
interface ServiceController {

    /** Cancels any running upload and download. */
    fun stop()

    /** Upload status of sendData. */
    fun observeStates(): Observable<FileUploadStatus>

    /** Download status of setTarget. */
    fun observeEvents(): Observable<FileDownloadStatus>

    /** Uploads data to the file name on the scanner. */
    fun sendData(name: String, data: ByteArray)

    /** Downloads the named file from the scanner. */
    fun setTarget(name: String)
}
