/*
 * Serves as one shared empty read-only map: every lookup misses, every view is empty and the size
 * is zero.
 */
package collections

import java.io.Serializable

/**
 * An immutable empty map.
 */
internal object EmptyMap : Map<Nothing, Nothing>, Serializable {

    override val size: Int
        get() = 0

    override fun isEmpty(): Boolean = true

    override fun containsKey(key: Nothing): Boolean = false

    override fun containsValue(value: Nothing): Boolean = false

    override fun get(key: Nothing): Nothing? = null

    override val entries: Set<Map.Entry<Nothing, Nothing>>
        get() = emptySet()

    override val keys: Set<Nothing>
        get() = emptySet()

    override val values: Collection<Nothing>
        get() = emptyList()

    /**
     * Equal to any empty Map whatever its class, and hash 0 matches the sum of entry hashes that
     * an empty Map must return.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()

    override fun hashCode(): Int = 0

    override fun toString(): String = "{}"
}
