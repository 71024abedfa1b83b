/*
 * Batching is either off or on, with a per-batch event count and an interval in milliseconds.
 * Enabled() with no arguments gives 100 events and 60 000 ms.
 */
package de.valtalor.core.services.cloud.model

sealed class BatchConfiguration {
    object Disabled : BatchConfiguration() {
        /**
         * A plain object would print its class name and hash code, so this prints a readable
         * label.
         */
        override fun toString(): String = "Disabled"
    }

    data class Enabled(
        /**
         * Number of events per batch.
         */
        val batchCount: Int = DEFAULT_BATCH_COUNT,

        /**
         * Batch interval in milliseconds.
         */
        val batchIntervalMs: Long = DEFAULT_BATCH_INTERVAL_MS,
    ) : BatchConfiguration()

    companion object {
        const val DEFAULT_BATCH_COUNT = 100
        const val DEFAULT_BATCH_INTERVAL_MS = 60_000L
    }
}
