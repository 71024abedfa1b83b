package app.device4;

import rf.v_2;

/**
 * The only accessor. The ID comes back as v_2<String>, not as a plain String.
 */
public interface DeviceIdSource {
    v_2<String> getDeviceId();
}
