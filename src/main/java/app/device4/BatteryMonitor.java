package app.device4;

import rf.p_2;

import scanner.Terminable;

/**
 * Battery levels arrive as boxed Integers; refreshBatteryLevel itself returns no value.
 */
public interface BatteryMonitor extends Terminable {
    void refreshBatteryLevel();
    p_2<Integer> getBatteryLevels();
}
