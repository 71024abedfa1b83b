/*
 * Singleton property reference to ScannerConnectivityCommand.disconnect; get casts the receiver,
 * so any other type throws ClassCastException, then returns the List as Any?.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandDisconnect : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "disconnect", "getDisconnect()Ljava/util/List;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).disconnect
    }
}
