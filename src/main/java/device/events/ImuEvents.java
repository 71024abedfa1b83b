package device.events;

import de.valtalor.core.model.ImuDetectedEvent;

import rf.p_2;

public interface ImuEvents {
    p_2<ImuDetectedEvent> imuDetections();
}
