package app.bits;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * An immutable QR code symbol: a square grid of dark and light modules, without the quiet zone.
 */
public final class QrCode {

    /** The error correction level, from the least (most room for data) to the most robust. */
    public enum ErrorCorrectionLevel {
        LOW(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L),
        MEDIUM(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M),
        QUARTILE(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.Q),
        HIGH(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);

        final com.google.zxing.qrcode.decoder.ErrorCorrectionLevel level;

        ErrorCorrectionLevel(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel level) {
            this.level = level;
        }
    }

    /** Width and height in modules (21 to 177). */
    public final int size;

    private final boolean[][] modules;

    private QrCode(ByteMatrix matrix) {
        size = matrix.getWidth();
        modules = new boolean[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                modules[y][x] = matrix.get(x, y) == 1;
            }
        }
    }

    /**
     * Encodes the bytes as they are, in the smallest symbol version that fits them at the given
     * error correction level. Each byte maps to one ISO-8859-1 character, so a reader returns the
     * same bytes.
     *
     * @throws IllegalArgumentException if the data does not fit in a QR code
     */
    public static QrCode encode(byte[] data, ErrorCorrectionLevel ecl) {
        Objects.requireNonNull(data);
        Objects.requireNonNull(ecl);
        try {
            String content = new String(data, StandardCharsets.ISO_8859_1);
            return new QrCode(Encoder.encode(content, ecl.level).getMatrix());
        } catch (WriterException e) {
            throw new IllegalArgumentException("Data too long for a QR code", e);
        }
    }

    /** Whether the module at (x, y) is dark; coordinates outside the symbol are light. */
    public boolean isDark(int x, int y) {
        return 0 <= x && x < size && 0 <= y && y < size && modules[y][x];
    }
}
