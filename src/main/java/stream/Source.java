package stream;

/**
 * Where T elements come from.
 *
 * @param <T> the element type
 */
public interface Source<T> {
}
