package api.result;

import com.google.android.gms.common.api.Status;

/**
 * Represents the result of an asynchronous operation, together with its {@link Status}.
 */
public interface Result {
    Status getStatus();
}
