package stream;

/**
 * A stream of T elements that can be observed.
 *
 * @param <T> the element type
 */
public interface Observable<T> {
}
