/*
 * Property reference to ScannerConnectivityCommand.eventType; get returns the command's EventType
 * as Any?, and a receiver of any other class fails the cast.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandEventType : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "eventType", "getEventType()Lde/valtalor/core/websockets/model/EventType;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).eventType
    }
}
