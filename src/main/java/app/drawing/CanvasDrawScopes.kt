/*
 * Wraps a DrawContext as a DrawTransform whose methods act directly on the context's canvas.
 * Pivot-based scale and rotate are each built from a translate, the operation, and the inverse
 * translate. inset is the one method that also changes state outside the canvas: it shrinks the
 * context's size and moves the origin. size is read live from the context, so it reflects any
 * earlier inset.
 */
package app.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density

/**
 * A Density of 1 with font scale 1, so converting one dp or one sp gives exactly one pixel.
 */
internal val unitSize: Density = Density(1.0f, 1.0f)

/**
 * Each call builds a new wrapper that holds nothing but the context, so wrappers over the same
 * context share all canvas and size state.
 */
internal fun DrawContext.toDrawScope(): DrawTransform = createDrawScope(this)

/**
 * Creates a [DrawTransform] whose transformations are applied to the canvas of [drawContext].
 */
private fun createDrawScope(
    drawContext: DrawContext
): DrawTransform {
    return object : DrawTransform {
        /**
         * A getter rather than a stored value, so after inset this reports the reduced size.
         */
        override val size: Size
            get() = drawContext.size

        /**
         * Order matters: translate with the pivot, then scale, then translate with the negated pivot. Reordering these
         * three calls changes where the scale lands.
         */
        override fun scale(sx: Float, sy: Float, pivot: Offset) {
            // Worked example with sx = 2 about pivot (10, 10): the point (15, 10) maps to (5, 0),
            // then (10, 0), then (20, 10), and the pivot itself stays at (10, 10).
            drawContext.canvas.let { canvas ->
                canvas.translate(pivot.x, pivot.y)
                canvas.scale(sx, sy)
                canvas.translate(-pivot.x, -pivot.y)
            }
        }

        override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
            drawContext.canvas.let { canvas ->
                val newSize = Size(
                    drawContext.size.width - (right + left),
                    drawContext.size.height - (bottom + top)
                )
                // With a size of 100 x 80 and insets left 10, right 20, top 5, bottom 5, the new
                // size is 70 x 70. A negative result throws IllegalArgumentException before the
                // size or the canvas changes.
                require(newSize.width >= 0.0f && newSize.height >= 0.0f) {
                    "Width and height must be greater than or equal to zero"
                }
                // The size is written before the translate. Nothing here reverts either change, so
                // both stay on the context after the call.
                drawContext.size = newSize
                canvas.translate(left, top)
            }
        }


        override fun clipPath(
            path: Path,
            clipOp: ClipOp
        ) {
            drawContext.canvas.clipPath(path, clipOp)
        }

        override fun clipRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            clipOp: ClipOp
        ) {
            drawContext.canvas.clipRect(left, top, right, bottom, clipOp)
        }

        /**
         * Multiplies the canvas's current matrix by this one instead of replacing it.
         */
        override fun transform(matrix: Matrix) {
            drawContext.canvas.concat(matrix)
        }

        override fun translate(dx: Float, dy: Float) {
            drawContext.canvas.translate(dx, dy)
        }

        /**
         * Uses the same pattern as scale, so the pivot stays fixed while other points turn about
         * it.
         */
        override fun rotate(degrees: Float, pivot: Offset) {
            drawContext.canvas.let { canvas ->
                canvas.translate(pivot.x, pivot.y)
                canvas.rotate(degrees)
                canvas.translate(-pivot.x, -pivot.y)
            }
        }
    }
}
