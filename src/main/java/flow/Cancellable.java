package flow;

/**
 * Something that can be cancelled.
 */
public interface Cancellable {

    void cancel();
}
