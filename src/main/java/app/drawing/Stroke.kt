/*
 * A DrawStyle describing an outline: width, miter limit, cap, join and an optional path effect.
 * Equality and hashing cover all five fields. The defaults are width 0, miter limit 4, butt cap
 * and miter join.
 */
package app.drawing

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: StrokeCap = DefaultCap,
    val join: StrokeJoin = DefaultJoin,
    val pathEffect: PathEffect? = null
) : DrawStyle() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        // The miter limit is a separate field from join, so two strokes with different limits are
        // unequal even when neither uses a miter join.
        if (miter != other.miter) return false
        // cap and join are compared as StrokeCap and StrokeJoin values. hashCode uses the matching
        // hashCode calls, so equal strokes hash alike.
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with the factor 31, in the same order equals checks them.
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // A null path effect contributes 0.
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=$cap, " +
            "join=$join, pathEffect=$pathEffect)"
    }

    companion object {
        /**
         * Public, and used as the default argument for cap in the constructor.
         */
        val DefaultCap: StrokeCap = StrokeCap.Butt
        private val DefaultJoin: StrokeJoin = StrokeJoin.Miter
    }
}
