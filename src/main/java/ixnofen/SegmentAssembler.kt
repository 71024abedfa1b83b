package ixnofen

import java.io.ByteArrayOutputStream

import gn.a_2
import rf.p_2
import rg.b_2
import rg.e_2

class SegmentAssembler {
    private val outputSubject: e_2<ByteArray> = b_2.q1()
    private val buffer = ByteArrayOutputStream()

    /**
     * Payload bytes collect in buffer across -1 segments. A 0 segment closes the message and
     * resets buffer for the next one.
     */
    fun appendSegment(inputArray: ByteArray) {
        // A segment of header only carries no payload and is dropped.
        if(inputArray.size <= 1) {
            a_2.a.t("Input array size to small: $inputArray")
            return
        }

        val prefix = inputArray[0]
        // A rejected segment is dropped, but bytes already buffered are kept.
        if(prefix.toInt() != 0 && prefix.toInt() != -1) {
            a_2.a.t("Wrong segment prefix: ${prefix.toInt()}")
            return
        }

        buffer.write(inputArray, 1, inputArray.size - 1)
        if(prefix.toInt() == 0) {
            a_2.a.e("got complete data")
            val result = buffer.toByteArray()
            buffer.reset()
            outputSubject.d(result)
        }
    }

    fun getOutput(): p_2<ByteArray> = outputSubject
}
