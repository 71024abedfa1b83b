package stream.ops;

/**
 * @param <T> the element type
 */
public interface IndexedSource<T> extends ScannerAction<T> {

    int indexOf(int start);

}
