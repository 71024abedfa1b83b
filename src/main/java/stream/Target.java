package stream;

/**
 * Where T elements go to.
 *
 * @param <T> the element type
 */
public interface Target<T> {
}
