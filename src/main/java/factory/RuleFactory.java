package factory;

import app.ble.transport.DeviceConnection;

public interface RuleFactory {
    /***
     * Creates a rule for the given connection
     * @param connection Connection to the device
     */
    io.reactivex.rxjava3.core.Completable createRule(DeviceConnection connection);
}
