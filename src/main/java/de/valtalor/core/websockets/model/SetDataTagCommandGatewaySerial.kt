/*
 * Property reference to SetDataTagCommand.gatewaySerial; get casts the untyped receiver and
 * returns the String read from the command's getter.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagCommandGatewaySerial : PropertyReference1Impl(StreamsApiMessage.SetDataTagCommand::class.java, "gatewaySerial", "getGatewaySerial()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagCommand).gatewaySerial
    }
}
