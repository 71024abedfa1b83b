package collections

import java.util.SortedSet
import java.util.TreeSet

/**
 * Reverses elements in the list in-place.
 */
public fun <T> MutableList<T>.reverse() {
    // Mutates the receiver; throws if the list does not support set.
    java.util.Collections.reverse(this)
}

/**
 * Returns a [SortedSet] of all elements.
 */
public fun <T> Iterable<T>.toSortedSet(comparator: Comparator<in T>): SortedSet<T> {
    // Elements the comparator deems equal are kept once, the first seen.
    return toCollection(TreeSet<T>(comparator))
}
