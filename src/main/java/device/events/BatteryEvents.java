/*
 * Publishes battery level readings as an Observable stream for subscribers.
 */
package device.events;

import de.valtalor.core.model.BatteryLevel;

import io.reactivex.rxjava3.core.Observable;

public interface BatteryEvents {
    Observable<BatteryLevel> batteryLevels();
}
