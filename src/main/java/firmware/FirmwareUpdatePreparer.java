/*
 * Prepares an update on a device from integer-keyed byte targets, emitting update states as an
 * Observable; a flag selects test mode.
 */
package firmware;

import java.util.Map;

import app.device2.DeviceApi;

import io.reactivex.rxjava3.core.Observable;

public interface FirmwareUpdatePreparer {

    Observable<UpdateState> prepareUpdate(DeviceApi device, Map<Integer, byte[]> targets, boolean testMode);
}
