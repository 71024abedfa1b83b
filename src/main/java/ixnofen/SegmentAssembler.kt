/*
 * Rebuilds payloads that were cut up by SegmentSplitter. The first byte of each segment is a
 * marker: -1 means more segments follow and 0 means last. The bytes after the marker go into a
 * shared buffer. On a 0 marker the whole buffer is emitted through getOutput and then cleared.
 */
package ixnofen

import java.io.ByteArrayOutputStream

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class SegmentAssembler {
    private val outputSubject: Subject<ByteArray> = PublishSubject.create()
    private val buffer = ByteArrayOutputStream()

    fun appendSegment(inputArray: ByteArray) {
        // A segment of one byte has a marker but no payload, so it is dropped without touching the
        // buffer.
        if(inputArray.size <= 1) {
            Timber.w("Input array size to small: $inputArray")
            return
        }

        val prefix = inputArray[0]
        if(prefix.toInt() != 0 && prefix.toInt() != -1) {
            Timber.w("Wrong segment prefix: ${prefix.toInt()}")
            return
        }

        buffer.write(inputArray, 1, inputArray.size - 1)
        if(prefix.toInt() == 0) {
            Timber.d("got complete data")
            val result = buffer.toByteArray()
            // Cleared before emitting, so the next payload starts empty even if a subscriber calls
            // appendSegment again.
            buffer.reset()
            outputSubject.onNext(result)
        }
    }

    /**
     * Backed by a PublishSubject, so subscribers get only the payloads completed after they
     * subscribe.
     */
    fun getOutput(): Observable<ByteArray> = outputSubject
}
