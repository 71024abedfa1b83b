package device.events;

import de.valtalor.core.model.BatteryLevel;

import rf.p_2;

public interface BatteryEvents {
    p_2<BatteryLevel> batteryLevels();
}
