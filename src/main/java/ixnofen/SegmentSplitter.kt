/*
 * Cuts a byte array into segments for sending. Each segment is one marker byte followed by up to
 * segmentSize - 1 payload bytes. Nothing is cut until the Observable is subscribed, and each
 * subscription cuts the array again. An empty input emits no segments, only completion.
 */
package ixnofen

import java.io.ByteArrayInputStream
import kotlin.math.min

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

object SegmentSplitter {

    private fun emitSegments(inputArray: ByteArray, segmentSize: Int, emitter: ObservableEmitter<ByteArray>) {
        val inputStream = ByteArrayInputStream(inputArray)
        while (inputStream.available() > 0) {
            val remainingBytes = inputStream.available()
            // Example with 10 bytes and segmentSize 4: the remaining counts are 10, 7, 4 and 1.
            // These give segments of 4, 4, 4 and then min(2, 4) = 2 bytes.
            val thisSegmentSize = min(remainingBytes + 1, segmentSize)
            val segment = ByteArray(thisSegmentSize)
            // The marker is -1 only while more bytes remain than fit after it. With exactly 3 left
            // and size 4, the marker is 0.
            if(remainingBytes > segmentSize - 1) {
                segment[0] = -1
            } else {
                segment[0] = 0
            }
            inputStream.read(segment, 1, thisSegmentSize - 1)
            emitter.onNext(segment)
        }
        emitter.onComplete()
        inputStream.close()
    }

    /**
     * Splits the given [inputArray] into segments of at most [segmentSize] bytes.
     * Each segment is prefixed with a 1 byte header:
     *  0: Last segment
     *  -1: Ongoing
     */
    fun split(inputArray: ByteArray, segmentSize: Int): Observable<ByteArray> = when {
        // A size of 1 or less leaves no room for payload after the marker, so this errors instead
        // of cutting.
        segmentSize <= 1 -> Observable.error(Exception("SegmentSize to small: $segmentSize"))
        else -> Observable.create { emitter -> emitSegments(inputArray, segmentSize, emitter) }
    }
}
