/*
 * Singleton property reference to ScannerConnectivityCommand.connect; get casts its receiver and
 * returns a boxed Boolean, which the getter signature allows to be null.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectivityCommandConnect : PropertyReference1Impl(StreamsApiMessage.ScannerConnectivityCommand::class.java, "connect", "getConnect()Ljava/lang/Boolean;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).connect
    }
}
