package stream.ops;

import disposable.Disposable;

/**
 * An {@link IndexedSource} that is also {@link Disposable}
 *
 * @param <T>
 */
public interface IndexedCollector<T> extends IndexedSource<T>,Disposable{



}
