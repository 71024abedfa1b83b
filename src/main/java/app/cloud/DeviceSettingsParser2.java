/*
 * Turns a protobuf-encoded byte array into a DeviceSettings value.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.DeviceSettings;

public interface DeviceSettingsParser2 {
    DeviceSettings parseDeviceSettings(byte[] protoBuf);
}
