package collections

/**
 * An [Iterator] which wraps the values returned by the [iterator] into an [IndexedValue] containing a value
 * and its index.
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // Incrementing past Int.MAX_VALUE wraps negative, which is taken as index overflow below.
        val index = this.index++
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        return IndexedValue(index, iterator.next())
    }
}
