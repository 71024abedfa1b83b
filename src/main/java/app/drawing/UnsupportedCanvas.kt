package app.drawing

import t0.h_2
import u0.h0_2
import u0.o0_2
import u0.r0_2
import u0.v_2

/**
 * Every operation throws UnsupportedOperationException, so any draw, clip or transform call that
 * reaches this canvas fails at once rather than being silently dropped.
 */
class UnsupportedCanvas : v_2 {

    /**
     * Image, draw and clip calls below all fail in the same way. No override here records or
     * forwards anything.
     */
    override fun j(image: h0_2, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun l() {
        throw UnsupportedOperationException()
    }

    override fun r() {
        throw UnsupportedOperationException()
    }

    override fun s() {
        throw UnsupportedOperationException()
    }

    override fun b(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun a(path: r0_2, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * The same is true of c, o and f, so a DrawScope built on this canvas cannot translate,
     * transform or scale either.
     */
    override fun c(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun o(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun f(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    override fun i() {
        throw UnsupportedOperationException()
    }

    override fun m(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: o0_2
    ) {
        throw UnsupportedOperationException()
    }

    override fun e(left: Float, top: Float, right: Float, bottom: Float, x: Float, y: Float, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun g(bounds: h_2, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun h(path: r0_2, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun n(center: Long, radius: Float, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun d(p1: Long, p2: Long, paint: o0_2) {
        throw UnsupportedOperationException()
    }

    override fun k(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: o0_2) {
        throw UnsupportedOperationException()
    }
}
