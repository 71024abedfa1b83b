package stream.ops;

import flow.Cancellable;

/**
 * An {@link IndexedSource} that is also a {@link Cancellable}
 *
 * @param <T>
 */
public interface IndexedSink<T> extends IndexedSource<T>, Cancellable {
}
