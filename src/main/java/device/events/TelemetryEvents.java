package device.events;

import de.valtalor.core.model.BceTelemetryEvents;

import rf.p_2;

public interface TelemetryEvents {
    p_2<BceTelemetryEvents> telemetryEvents();
}
