/*
 * Streams IMU detection events to subscribers as an Observable.
 */
package device.events;

import de.valtalor.core.model.ImuDetectedEvent;

import io.reactivex.rxjava3.core.Observable;

public interface ImuEvents {
    Observable<ImuDetectedEvent> imuDetections();
}
