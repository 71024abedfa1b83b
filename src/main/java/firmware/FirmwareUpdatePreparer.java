package firmware;

import java.util.Map;

import app.device2.DeviceApi;

import reactive.Observable;

public interface FirmwareUpdatePreparer {

    Observable<UpdateState> prepareUpdate(DeviceApi device, Map<Integer, byte[]> targets, boolean testMode);
}
