package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to ScannerStateEvent.deviceSerial; get casts the untyped receiver to the
 * state event and returns that String.
 */
internal object StateEventDeviceSerial : PropertyReference1Impl(StreamsApiMessage.ScannerStateEvent::class.java, "deviceSerial", "getDeviceSerial()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerStateEvent).deviceSerial
    }
}
