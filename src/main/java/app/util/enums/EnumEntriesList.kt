/*
 * Exposes an enum array as a read-only list; contains and indexOf look up by ordinal in constant
 * time instead of scanning, so they only find a constant stored at the index equal to its ordinal.
 */
package app.util.enums

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntriesList<T : Enum<T>> internal constructor(
        private val entries: Array<T>
) : AbstractList<T>(), Serializable, EnumEntries<T> {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Each constant appears at most once in the array, so the first index is also the last.
        return indexOf(element)
    }
}
