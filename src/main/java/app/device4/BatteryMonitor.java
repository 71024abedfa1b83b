package app.device4;

import io.reactivex.rxjava3.core.Observable;

import scanner.Terminable;

/**
 * Battery levels arrive as boxed Integers; refreshBatteryLevel itself returns no value.
 */
public interface BatteryMonitor extends Terminable {
    void refreshBatteryLevel();
    Observable<Integer> getBatteryLevels();
}
