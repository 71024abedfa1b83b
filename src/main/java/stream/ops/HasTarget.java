package stream.ops;

import stream.Target;

/**
 * This interface provides the possibility to get at a target
 * @param <T> the element type
 */
public interface HasTarget<T> {

    Target<T> getTarget();

}
