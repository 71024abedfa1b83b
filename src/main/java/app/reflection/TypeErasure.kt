package app.reflection

import fi.e_2
import fi.n_2
import fi.o_2
import ii.e0_2
import ii.h0_2
import collections.r_2
import oi.f_2

fun e_2.jvmErasure(): fi.d_2<*> {
    return when (this) {
        is fi.d_2<*> -> this

        is o_2 -> {
            // Prefer the first upper bound that is a class, not an interface or annotation
            var classBound: n_2? = null
            // If no bound is a class, the result of r_2.g0 on the bounds is used. If that gives
            // null, the erasure is Any. Example: bounds Comparable<T> and Number give Number.
            for (upperBound in upperBounds) {
                val descriptor = (upperBound as e0_2).l().O0().p()
                val isClass =
                    descriptor is oi.e_2 && descriptor.h() != f_2.INTERFACE && descriptor.h() != f_2.ANNOTATION_CLASS
                if (isClass) {
                    classBound = upperBound
                    break
                }
            }

            (classBound ?: r_2.g0(upperBounds))?.jvmErasure() ?: Any::class
        }

        else -> throw h0_2("Cannot calculate JVM erasure for type: $this")
    }
}

/**
 * Throws h0_2 instead of returning null when e() yields nothing.
 */
fun n_2.jvmErasure(): fi.d_2<*> =
    e()?.jvmErasure() ?: throw h0_2("Cannot calculate JVM erasure for type: $this")
