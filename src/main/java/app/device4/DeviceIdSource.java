package app.device4;

import io.reactivex.rxjava3.core.Single;

/**
 * The only accessor. The ID comes back as Single<String>, not as a plain String.
 */
public interface DeviceIdSource {
    Single<String> getDeviceId();
}
