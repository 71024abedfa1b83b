/*
 * A Canvas implementation whose every method throws UnsupportedOperationException with no message.
 * The methods never read their arguments. Any drawing, clipping, transform, save, restore or Z
 * toggle on it therefore fails at the moment of the call. If a DrawContext's canvas is one of
 * these, every method of the wrapper from createDrawScope throws, since each one calls the canvas;
 * only the size getter keeps working.
 */
package app.drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class UnsupportedCanvas : Canvas {

    /**
     * Fails before any of the source or destination offsets or sizes are examined.
     */
    override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    /**
     * Throws like save, so no save and restore pair can bracket other work on this canvas.
     */
    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun save() {
        throw UnsupportedOperationException()
    }

    /**
     * The clipRect of the createDrawScope wrapper lands here and throws.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        throw UnsupportedOperationException()
    }

    /**
     * The same is true of translate, concat and scale, so a DrawScope built on this canvas cannot translate,
     * transform or scale either.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: Matrix) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, x: Float, y: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * Fails even with empty bounds, since the bounds are never read.
     */
    override fun saveLayer(bounds: Rect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(center: Offset, radius: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * The pivot-based rotate in createDrawScope throws at its first translate, so it never reaches
     * this method.
     */
    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    override fun skew(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * Fails even for an empty list, since the body never looks at the points.
     */
    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * Fails for every blend mode.
     */
    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) {
        throw UnsupportedOperationException()
    }
}
