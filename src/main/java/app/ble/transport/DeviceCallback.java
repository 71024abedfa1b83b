package app.ble.transport;

import kh.m_2;

import rf.p_2;

import app.device.message.DeviceMessage;

public interface DeviceCallback {
    boolean isConnected();

    void onCommandResult(
            DeviceMessage request,
            boolean success
    );
    p_2<m_2<DeviceInfoField, byte[]>> getDeviceInfoMap();

    void onConnectionState(
            int state
    );
}
