package api.result;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Base class for an object used to retrieve the result of an asynchronous operation, either by blocking
 * ({@link #await}) or through a callback ({@link #setResultCallback}).
 */

public abstract class PendingResult<R extends Result> {
    /** A StatusListener is notified with the {@link Status} of the PendingResult. */
    public interface StatusListener {
        void onStatusChanged(Status status);
    }

    public abstract Integer getPriority();

    public abstract void setResultCallback(ResultCallback<? super R> result);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract R await(long time, TimeUnit units);

    public abstract void setStatusListener(StatusListener listener);
}
