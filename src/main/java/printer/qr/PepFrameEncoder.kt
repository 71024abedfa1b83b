/*
 * Encodes text into a byte packet: buildFrame wraps the text bytes in a fixed command frame,
 * buildHeader builds a 20-byte header with the frame length and its CRC32 plus one XOR checksum
 * byte, and encode joins them. For n characters the result is 21 + 16 + n bytes, e.g. 47 bytes for
 * ten.
 */
package printer.qr

import java.nio.ByteBuffer
import java.util.zip.CRC32
import kotlin.experimental.xor

class PepFrameEncoder {
    /**
     * Builds the 20-byte header for [frame], followed by an XOR checksum byte over the header.
     */
    private fun buildHeader(frame: ByteArray): ByteArray {
        // Exactly 20 bytes: 4 identifier + 2 version + 4 + 4 + 2 length + 4 CRC, written
        // big-endian, the ByteBuffer default.
        val byteBuffer = ByteBuffer.allocate(20)

        val headerIndentifier = byteArrayOf(0x21, 0x50, 0x45, 0x50)
        val version = 0x0100.toShort()
        val printerType = 0x7F000000.toInt()
        val contentInfo = 0x7F000001.toInt()
        val payloadLength = frame.size.toShort()
        val crc32 = CRC32().run {
            update(frame)
            // CRC32.value is a Long holding an unsigned 32-bit result, so toInt keeps all its
            // bits.
            value.toInt()
        }

        byteBuffer.apply {
            put(headerIndentifier)
            putShort(version)
            putInt(printerType)
            putInt(contentInfo)
            putShort(payloadLength)
            putInt(crc32)
        }
        byteBuffer.flip()
        // copyOf(21) adds a zero byte at index 20, which is then overwritten with the XOR of the
        // 20 header bytes.
        return ByteArray(20).also { byteBuffer.get(it) }.run {
            var checksum: Byte = 0
            for (i in 0 until 20) {
                checksum = checksum xor this[i]
            }
            copyOf(20 + 1).also {
                it[20] = checksum
            }
        }
    }

    fun buildFrame(indicator: ByteArray): ByteArray {
        // Fixed fields take 16 bytes: 4 leading, 5 before the text including its 2-byte length, 3
        // after it and a 4-byte int, so the buffer is exactly full once written.
        val byteBuffer = ByteBuffer.allocate(14 + indicator.size + 2)
        byteBuffer.apply {
            put(0x03) // Startcode

            put(0x32) // step (stage: 0x32, 0x36)
            put(0x01) // command = txt data -> text
            put(0x01) // index

            put(0x04)
            put(0x27) // 0x27 text
            put(0x41) // 0x41 regular
            putShort(indicator.size.toShort())

            put(indicator)

            put(0x04)
            put(0x22)
            put(0x03) // 0x03 align center

            putInt(0x00000000)
        }
        // The buffer is full here, so limit() equals capacity and the array takes every byte; flip
        // rewinds before the read.
        return byteBuffer.run {
            val byteArray = ByteArray(limit())
            flip()
            get(byteArray)
            byteArray
        }
    }

    fun encode(indicator: CharSequence): ByteArray {
        // Each char keeps only its low 8 bits.
        val byteArray = ByteArray(indicator.length) {
            indicator[it].code.toByte()
        }
        val frame = buildFrame(byteArray)
        val header = buildHeader(frame)
        return header.copyOf(header.size + frame.size).also {
            frame.copyInto(it, destinationOffset = header.size)
        }
    }
}
