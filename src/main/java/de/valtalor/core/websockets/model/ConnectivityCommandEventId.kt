/*
 * Property reference to ScannerConnectivityCommand.eventId; get casts the untyped receiver to that
 * command class and hands back the String from its getter.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandEventId : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).eventId
    }
}
