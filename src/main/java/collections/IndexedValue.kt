package collections

/**
 * Represents a value with its index in the collection.
 * @param T value type .
 * @property index the index of the value in the collection.
 * @property value the value of the element at the position [index].
 */
public data class IndexedValue<out T>(
    public val index: Int,
    public val value: T
)
