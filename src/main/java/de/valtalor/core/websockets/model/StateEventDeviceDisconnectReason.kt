package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to ScannerStateEvent.deviceDisconnectReason; get casts the receiver to the
 * state event and returns its DeviceDisconnectReason value, typed as Any?, unchanged.
 */
internal object StateEventDeviceDisconnectReason : PropertyReference1Impl(StreamsApiMessage.ScannerStateEvent::class.java, "deviceDisconnectReason", "getDeviceDisconnectReason()Lde/valtalor/core/websockets/model/DeviceDisconnectReason;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerStateEvent).deviceDisconnectReason
    }
}
