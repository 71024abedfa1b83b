/*
 * Another reference to ScannerConnectivityCommand.disconnect with the same name, signature and
 * getter as ConnectivityCommandDisconnect, so both return the same List for one receiver.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandDisconnectCopy : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "disconnect", "getDisconnect()Ljava/util/List;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).disconnect
    }
}
