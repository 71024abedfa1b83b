package device.events;

import de.valtalor.core.model.deviceinfo.DeviceInfo;

import rf.v_2;

public interface DeviceInfoProvider {
    v_2<DeviceInfo> deviceInfo();
}
