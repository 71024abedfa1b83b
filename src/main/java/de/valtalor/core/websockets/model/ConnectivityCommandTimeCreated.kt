/*
 * Property reference to ScannerConnectivityCommand.timeCreated; the getter returns a primitive
 * long, which get boxes, so the result is never null.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandTimeCreated : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "timeCreated", "getTimeCreated()J", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).timeCreated
    }
}
