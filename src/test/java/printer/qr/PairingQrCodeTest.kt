/*
 * Encodes a pairing frame for an advertising name, renders it as a QR symbol, reads it back with
 * ZXing's decoder and checks the frame layout byte by byte, then checks the rendered bitmap's
 * width.
 */
package printer.qr

import app.bits.QrCode
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.Decoder
import de.valtalor.connect.PgApplication
import de.valtalor.core.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.ByteBuffer
import java.util.zip.CRC32

@RunWith(RobolectricTestRunner::class)
class PairingQrCodeTest {

    @Test
    fun thePairingCodeCarriesAPepFrameWithTheAdvertisingName() {
        val name = "MARK3-PAIRME"
        val payload = PepFrameEncoder().encode(name)

        // Read the symbol back with ZXing's QR decoder.
        val qr = QrCode.encode(payload, QrCode.ErrorCorrectionLevel.LOW)
        // Copies the dark modules into a ZXing bit matrix with the same side length so the decoder
        // can read them.
        val modules = BitMatrix(qr.size).apply {
            for (y in 0 until qr.size) for (x in 0 until qr.size) if (qr.isDark(x, y)) set(x, y)
        }
        // The decoder can return the payload as several byte segments, and joining them gives the
        // whole frame.
        val read = Decoder().decode(modules).byteSegments.reduce { a, b -> a + b }
        assertArrayEquals(payload, read)

        // ByteBuffer reads big-endian by default, and wrap keeps absolute indexes relative to the
        // array start, so getShort(14) reads bytes 14 and 15 of read.
        val header = ByteBuffer.wrap(read, 0, 21)
        assertEquals("!PEP", String(read, 0, 4, Charsets.US_ASCII))
        assertEquals(0x0100.toShort(), header.getShort(4))
        val frameLength = header.getShort(14).toInt()
        assertEquals(read.size - 21, frameLength)
        assertEquals(CRC32().apply { update(read, 21, frameLength) }.value.toInt(), header.getInt(16))
        assertEquals((0 until 20).fold(0) { x, i -> x xor read[i].toInt() }.toByte(), read[20])
        assertEquals(name, String(read, 21 + 9, name.length, Charsets.ISO_8859_1))

        val app = RuntimeEnvironment.getApplication() as PgApplication
        val bitmap = QrBitmapRenderer.render(name, app)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.printer_qr_code_size), bitmap.width)
    }
}
