package factory;

import app.ble.transport.DeviceConnection;

public interface RuleFactory {
    /***
     * Creates a rule for the given connection
     * @param connection Connection to the device
     */
    rf.b_2 createRule(DeviceConnection connection);
}
