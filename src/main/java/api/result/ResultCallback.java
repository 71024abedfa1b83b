package api.result;

/**
 * Receives the result of a {@link PendingResult} once it is ready.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
