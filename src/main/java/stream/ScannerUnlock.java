package stream;

/**
 * Base of the element predicates in {@link stream.ops}.
 *
 * @param <T> the element type
 */
public interface ScannerUnlock<T> {
}
