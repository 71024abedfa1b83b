/*
 * Records keys with the time they were added, keeping at most maxSize of them and forgetting each
 * one after windowMillis. Every public call first purges expired entries through removeExpired, so
 * contains and countInRange see only live keys. tryAdd then frees a slot with evictOldest before
 * storing the current time. The clock comes from getCurrentTime, so callers can supply their own
 * time source.
 */
package app.filedata

import java.util.concurrent.ConcurrentHashMap

class ExpiringCache<T>(
    private val maxSize: Int = DEFAULT_MAX_SIZE,
    private val windowMillis: Long = DEFAULT_WINDOW_MILLIS,
    private val getCurrentTime: () -> Long = DEFAULT_TIME_SOURCE,
) {
    private val timestamps = ConcurrentHashMap<T, Long>()

    private fun evictOldest() {
        // Eviction happens only when the map is full: with maxSize 100 and 100 entries, one entry
        // is removed, making room for the store in tryAdd.
        if (timestamps.size < maxSize) return
        val oldest = timestamps.entries
            .sortedWith { entry1, entry2 -> (entry1.timestampOf() - entry2.timestampOf()).toInt() }
            .first()
        timestamps.remove(oldest.key)
    }

    private fun removeExpired() {
        val now = getCurrentTime()
        timestamps.entries
            .filter { it.timestampOf() + windowMillis <= now }
            .forEach { timestamps.remove(it.key) }
    }

    fun tryAdd(key: T): Boolean {
        removeExpired()

        // A live key is not refreshed, so it still expires one window after its first add.
        if (timestamps.containsKey(key)) {
            return false
        }

        evictOldest()
        timestamps[key] = getCurrentTime()

        return true
    }

    fun contains(key: T): Boolean {
        removeExpired()
        return timestamps.containsKey(key)
    }

    fun countInRange(from: Long, to: Long): Int {
        removeExpired()
        return timestamps.entries
            .count { it.timestampOf() in from until to }
    }

    private fun Map.Entry<T, Long>.timestampOf(): Long = this.value

    companion object {
        private const val DEFAULT_MAX_SIZE = 100
        private const val DEFAULT_WINDOW_MILLIS = 60 * 60 * 1000L // One hour
        private val DEFAULT_TIME_SOURCE = { System.currentTimeMillis() }
    }
}
