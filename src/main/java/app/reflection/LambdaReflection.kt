package app.reflection

import ak.v_2
import fi.g_2
import ii.h_2
import ii.p0_2
import ii.q_2
import ij.i_2
import kh.c_2
import kotlin.Metadata
import mj.e_2
import oi.y0_2

fun <R> c_2<R>.lambdaToKFunction(): g_2<R>? {
    @Suppress("UNCHECKED_CAST")
    (this@lambdaToKFunction.javaClass.getAnnotation(Metadata::class.java) ?: return null).run {
        if (d1.isEmpty()) return null

        val functionData = mj.i_2.j(d1, d2)
        val nameResolver = functionData.a()
        val proto = functionData.b()
        val loadFunction: v_2.(i_2) -> y0_2 = v_2::j

        val descriptor = p0_2.h(
            this@lambdaToKFunction.javaClass, proto, nameResolver, kj.g_2(proto.n0()),
            e_2(mv, xi and 8 != 0),
            loadFunction
        )

        // The cast to g_2<R> is not checked at runtime.
        return q_2(h_2.r, descriptor) as g_2<R>
    }
}
