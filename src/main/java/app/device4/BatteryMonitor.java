package app.device4;

import io.reactivex.rxjava3.core.Observable;

import scanner.Terminable;

/**
 * Step counts arrive as boxed Integers; refreshBatteryLevel itself returns no value.
 */
public interface BatteryMonitor extends Terminable {
    void refreshBatteryLevel();
    Observable<Integer> observeSteps();
}
