/*
 * Turns text into a QR code image: render encodes it with PepFrameEncoder, builds a QR code at LOW
 * error correction, and drawQrBitmap scales a one-pixel-per-module bitmap up to a square whose
 * side comes from a dimension resource.
 */
package printer.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import app.bits.QrCode
import de.valtalor.core.R

class QrBitmapRenderer {

    companion object {
        fun render(
            indicator: CharSequence,
            context: Context,
        ): Bitmap {
            val qrCode = QrCode.encode(
                PepFrameEncoder().encode(indicator),
                QrCode.ErrorCorrectionLevel.LOW,
            )
            return drawQrBitmap(
                qrCode = qrCode,
                context = context,
            )
        }

        private fun drawQrBitmap(qrCode: QrCode, context: Context): Bitmap {
            val resolution = context.resources.getDimensionPixelSize(R.dimen.printer_qr_code_size)
            val image = Bitmap.createBitmap(
                resolution,
                resolution,
                Bitmap.Config.ARGB_4444,
            )
            val canvas = Canvas(image)

            val qrBitmap = Bitmap.createBitmap(
                qrCode.size,
                qrCode.size,
                Bitmap.Config.ARGB_4444,
            ).apply {
                // canvas wraps image, not qrBitmap, so this white fill becomes the output
                // background; in qrBitmap only dark modules are written, as black.
                canvas.drawColor(Color.WHITE)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (qrCode.isDark(x, y)) {
                            setPixel(x, y, Color.BLACK)
                        }
                    }
                }
            }
            val sourceRect = Rect(0, 0, qrBitmap.width, qrBitmap.height)
            val destinationRect = Rect(0, 0, resolution, resolution)
            // Filtering is off so upscaling repeats pixels instead of blending them, keeping
            // module edges sharp; e.g. 25 modules into 500 px give 20-pixel squares.
            Paint().apply {
                isFilterBitmap = false
            }.also {
                canvas.drawBitmap(
                    qrBitmap,
                    sourceRect,
                    destinationRect,
                    it
                )
            }

            // qrBitmap is only a scratch copy, so its pixel memory is released once it has been
            // drawn into image.
            qrBitmap.recycle()
            return image
        }
    }
}
