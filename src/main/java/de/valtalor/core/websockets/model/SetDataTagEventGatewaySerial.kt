/*
 * Property reference to SetDataTagEvent.gatewaySerial; get casts the receiver to that event and
 * returns the String from its getter.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagEventGatewaySerial : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "gatewaySerial", "getGatewaySerial()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).gatewaySerial
    }
}
