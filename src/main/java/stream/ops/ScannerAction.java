package stream.ops;

/**
 * Base of the indexed element sources.
 *
 * @param <T> the element type
 */
public interface ScannerAction<T> {
}
