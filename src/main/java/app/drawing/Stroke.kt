package app.drawing

import u0.d1_2
import u0.e1_2
import u0.s0_2

class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: Int = DefaultCap,
    val join: Int = DefaultJoin,
    val pathEffect: s0_2? = null
) : DrawStyle() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        // cap and join are compared through d1_2.g and e1_2.g, not ==. hashCode uses the matching
        // h calls, so equal strokes hash alike.
        if (!d1_2.g(cap, other.cap)) return false
        if (!e1_2.g(join, other.join)) return false
        if (pathEffect != other.pathEffect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + d1_2.h(cap)
        result = 31 * result + e1_2.h(join)
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=${d1_2.i(cap)}, " +
            "join=${e1_2.i(join)}, pathEffect=$pathEffect)"
    }

    companion object {
        /**
         * DefaultCap is public, but DefaultJoin stays private to this class.
         */
        val DefaultCap: Int = d1_2.b.a()
        private val DefaultJoin: Int = e1_2.b.b()
    }
}
