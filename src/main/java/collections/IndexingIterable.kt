package collections

/**
 * A wrapper for an iterable instance containing a function that returns an iterator.
 */
internal class IndexingIterable<T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {

    /**
     * Each call starts a fresh iterator, with indices from 0 again.
     */
    override fun iterator() = IndexingIterator(iteratorFactory())
}
