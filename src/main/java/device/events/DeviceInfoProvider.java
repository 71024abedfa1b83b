/*
 * Delivers device information once, as a Single emitting one value or an error.
 */
package device.events;

import de.valtalor.core.model.deviceinfo.DeviceInfo;

import io.reactivex.rxjava3.core.Single;

public interface DeviceInfoProvider {
    Single<DeviceInfo> deviceInfo();
}
