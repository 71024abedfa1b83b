package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Another reference to ScannerStateEvent.gatewaySerial with the same name, signature and getter as
 * StateEventGatewaySerial, so both return one value.
 */
internal object StateEventGatewaySerialCopy : PropertyReference1Impl(StreamsApiMessage.ScannerStateEvent::class.java, "gatewaySerial", "getGatewaySerial()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerStateEvent).gatewaySerial
    }
}
