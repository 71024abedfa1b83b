/*
 * Checks that SegmentSplitter cuts a message into segments of at most the given size, each led by
 * a one-byte header. It also checks that SegmentAssembler rebuilds whole messages from those
 * segments.
 */
package ixnofen

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class SegmentFramingTest {

    @Test
    fun aMessageLongerThanThreeSegmentsIsSplitAndReassembled() {
        val message = ByteArray(50) { it.toByte() }
        val segments = SegmentSplitter.split(message, 20).toList().blockingGet()

        // 19 payload bytes fit a segment of 20: 19 + 19 + 12.
        assertEquals(listOf(20, 20, 13), segments.map { it.size })
        assertEquals(listOf(-1, -1, 0), segments.map { it[0].toInt() })

        val longer = ByteArray(100) { (it * 7).toByte() }
        // 100 bytes at 19 payload bytes per segment need six segments: five of 19 and one of 5.
        val many = SegmentSplitter.split(longer, 20).toList().blockingGet()
        assertEquals(6, many.size)

        val assembler = SegmentAssembler()
        val out = assembler.getOutput().test()
        many.take(3).forEach(assembler::appendSegment)
        assembler.appendSegment(byteArrayOf(5, 1, 2)) // a bad header drops only that segment
        assembler.appendSegment(byteArrayOf(-1)) // header without payload is dropped
        many.drop(3).forEach(assembler::appendSegment)
        segments.forEach(assembler::appendSegment)

        // Only the two whole messages come out, in the order their segments arrived.
        assertEquals(2, out.values().size)
        assertArrayEquals(longer, out.values()[0])
        assertArrayEquals(message, out.values()[1])
    }
}
