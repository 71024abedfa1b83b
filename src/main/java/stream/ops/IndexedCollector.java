package stream.ops;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An {@link IndexedSource} that is also {@link Disposable}
 *
 * @param <T>
 */
public interface IndexedCollector<T> extends IndexedSource<T>,Disposable{



}
