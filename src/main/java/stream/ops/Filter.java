package stream.ops;

import stream.ScannerUnlock;

/**
 * @param <T> filter on T
 */
public interface Filter<T> extends ScannerUnlock<T> {

    boolean matches(T id);
}
