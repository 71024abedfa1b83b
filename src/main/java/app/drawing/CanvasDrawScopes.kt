package app.drawing

import t0.l_2
import t0.m_2
import u0.r0_2

internal val unitSize: b2.f_2 = b2.h_2.a(1.0f, 1.0f)

internal fun DrawContext.toDrawScope(): DrawScope = createDrawScope(this)

/**
 * Creates a [DrawScope] whose transformations are applied to the canvas of [drawContext].
 */
private fun createDrawScope(
    drawContext: DrawContext
): DrawScope {
    return object : DrawScope {
        override val size: Long
            get() = drawContext.size

        /**
         * Order matters: c with the pivot, then f, then c with the negated pivot. Reordering these
         * three calls changes where the scale lands.
         */
        override fun scale(sx: Float, sy: Float, pivot: Long) {
            drawContext.canvas.let { canvas ->
                canvas.c(t0.f_2.o(pivot), t0.f_2.p(pivot))
                canvas.f(sx, sy)
                canvas.c(-t0.f_2.o(pivot), -t0.f_2.p(pivot))
            }
        }

        /**
         * Shrinks the size by left + right and by top + bottom. For example, 100x50 with insets
         * 10, 5, 20, 5 becomes 70x40.
         */
        override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
            drawContext.canvas.let { canvas ->
                val newSize = m_2.a(
                    l_2.i(drawContext.size) - (right + left),
                    l_2.g(drawContext.size) - (bottom + top)
                )
                // This check runs before size is written, so a failing inset leaves the size and
                // the canvas untouched.
                require(l_2.i(newSize) >= 0.0f && l_2.g(newSize) >= 0.0f) {
                    "Width and height must be greater than or equal to zero"
                }
                drawContext.size = newSize
                canvas.c(left, top)
            }
        }


        override fun clipPath(
            path: r0_2,
            clipOp: Int
        ) {
            drawContext.canvas.a(path, clipOp)
        }

        override fun clipRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            clipOp: Int
        ) {
            drawContext.canvas.b(left, top, right, bottom, clipOp)
        }

        override fun transform(matrix: FloatArray) {
            drawContext.canvas.o(matrix)
        }

        override fun translate(dx: Float, dy: Float) {
            drawContext.canvas.c(dx, dy)
        }
    }
}
