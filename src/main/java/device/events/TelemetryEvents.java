/*
 * Streams telemetry events to subscribers as an Observable of BceTelemetryEvents.
 */
package device.events;

import de.valtalor.core.model.BceTelemetryEvents;

import io.reactivex.rxjava3.core.Observable;

public interface TelemetryEvents {
    Observable<BceTelemetryEvents> telemetryEvents();
}
