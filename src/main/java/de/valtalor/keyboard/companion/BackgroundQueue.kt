/*
 * Runs posted actions one at a time, in order, on a single HandlerThread that starts on the first
 * enqueue and cannot be reused after die.
 */
package de.valtalor.keyboard.companion

import android.os.Handler
import android.os.HandlerThread

class BackgroundQueue {
    private enum class ThreadState {
        READY,
        RUNNING,
        DEAD
    }

    private val thread = HandlerThread("BackgroundQueueThread")
    /**
     * Lazy, so the looper is read only after ensureThreadRunning has started the thread.
     */
    private val handler: Handler by lazy {
        Handler(thread.looper)
    }
    private var threadState = ThreadState.READY

    private fun ensureThreadRunning() {
        when (threadState) {
            ThreadState.READY -> {
                thread.start()
                threadState = ThreadState.RUNNING
            }
            ThreadState.DEAD -> throw IllegalStateException("This should not be available for usage anymore.")
            else -> Unit
        }
    }

    fun die() {
        if (threadState != ThreadState.DEAD) {
            // quitSafely lets messages that are already due finish before the looper stops.
            thread.quitSafely()
            threadState = ThreadState.DEAD
        }
    }

    fun enqueue(action: () -> Unit) {
        ensureThreadRunning()
        handler.post { action() }
    }
}
