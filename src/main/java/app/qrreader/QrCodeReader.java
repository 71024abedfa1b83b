/*
 * Decodes a QR code from a binarized image behind the ZXing Reader interface. With the
 * PURE_BARCODE hint, sampleGrid reads the whole image as an axis-aligned code sized by moduleSize;
 * otherwise the library Detector locates it. Both paths feed one shared Decoder, whose text,
 * bytes, points and optional metadata become the Result. Any failure surfaces as one of the three
 * declared exceptions.
 */
package app.qrreader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

public class QrCodeReader implements Reader {
    /**
     * Shared zero-length points array for the pure path, which locates no points.
     */
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    @Override // com.google.zxing.Reader
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence matters, not its value; a null map takes the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = sampleGrid(image.getBlackMatrix());
            decoderResult = this.decoder.decode(bits, hints);
            points = EMPTY_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            DecoderResult decoded = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
            decoderResult = decoded;
        }
        ResultPoint[] resultPoints = points;
        // A mirrored code needs its result points corrected
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(resultPoints);
        }
        // The format is always QR_CODE; the metadata below is attached only when the decoder
        // supplied it.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), resultPoints, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence number and parity are added only when the symbol is part of a structured-append
        // set.
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return result;
    }

    @Override // com.google.zxing.Reader
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passing null hints means this overload always uses the detector path.
        return decode(image, null);
    }

    @Override // com.google.zxing.Reader
    public void reset() {
    }

    // Samples an unrotated, undistorted code directly into a grid of modules
    private static BitMatrix sampleGrid(BitMatrix bitMatrix) throws NotFoundException {
        // Either corner is null when the image has no set pixel, which is treated as no code
        // found.
        int[] topLeft = bitMatrix.getTopLeftOnBit();
        int[] bottomRight = bitMatrix.getBottomRightOnBit();
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = moduleSize(topLeft, bitMatrix);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Width is forced to equal height, e.g. top 10, bottom 110, left 20, right 125 gives right
        // 120; a box that then runs past the image width is rejected.
        int size = bottom - top;
        if (size != right - left) {
            right = left + size;
            if (right >= bitMatrix.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // Counts are the pixels spanned divided by module size, rounded, e.g. a 101-pixel span at
        // 4.0 pixels per module gives round(25.25) = 25.
        int columns = Math.round(((right - left) + 1) / moduleSize);
        int rows = Math.round((size + 1) / moduleSize);
        if (columns <= 0 || rows <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (rows != columns) {
            throw NotFoundException.getNotFoundInstance();
        }
        // With 4.0 pixels per module, samples start 2 pixels in, at module centres.
        int halfModule = (int) (moduleSize / 2.0f);
        int sampleTop = top + halfModule;
        int sampleLeft = left + halfModule;
        // A last sample column past the right edge by up to half a module shifts all columns left
        // by that amount; more means the module size does not fit the box.
        int overshootX = (((int) ((columns - 1) * moduleSize)) + sampleLeft) - right;
        if (overshootX > 0) {
            if (overshootX > halfModule) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleLeft -= overshootX;
        }
        int overshootY = (((int) ((rows - 1) * moduleSize)) + sampleTop) - bottom;
        if (overshootY > 0) {
            if (overshootY > halfModule) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleTop -= overshootY;
        }
        BitMatrix grid = new BitMatrix(columns, rows);
        for (int row = 0; row < rows; row++) {
            // Each position is derived from its index, so truncation error stays under a pixel
            // instead of accumulating along the row.
            int sampleY = ((int) (row * moduleSize)) + sampleTop;
            for (int column = 0; column < columns; column++) {
                if (bitMatrix.get(((int) (column * moduleSize)) + sampleLeft, sampleY)) {
                    grid.set(column, row);
                }
            }
        }
        return grid;
    }

    // Walks diagonally from the top-left corner across five color changes; that span is seven modules
    private static float moduleSize(int[] topLeft, BitMatrix bitMatrix) throws NotFoundException {
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        int x = topLeft[0];
        int y = topLeft[1];
        // Starts in black because the walk begins on the top-left set pixel.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != bitMatrix.get(x, y)) {
                transitions++;
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Hitting the image edge first means five changes never occurred on the diagonal.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        // x stops on the pixel of the fifth change, so e.g. a walk from (10,10) stopping at
        // (38,38) gives 28 / 7 = 4.0 pixels per module.
        return (x - topLeft[0]) / 7.0f;
    }
}
