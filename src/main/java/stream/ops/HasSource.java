package stream.ops;

import stream.Source;

/**
 *
 * Interface that retrieves the source
 *
 * @param <T>
 */
public interface HasSource<T> {

    Source<T> getSource();
}
