package stream.ops;

import stream.Observable;

/**
 * Provides an emitter of <T> members
 *
 * @param <T>
 */
public interface HasEmitter<T> {


    /**
     * @return emitter
     */
    Observable<T> getEmitter();
}
