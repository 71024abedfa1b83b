package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

// Owner is the file facade that holds the top-level extension property
internal object ConnectivityCommandSerialNumber : PropertyReference1Impl(Class.forName("de.valtalor.core.websockets.model.StreamsApiMessageKt"), "serialNumber", "getSerialNumber(Ljava/lang/String;)Ljava/lang/String;", 1) {
    /**
     * The receiver is a plain String, the extension's target, so passing a command object throws
     * ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as String).serialNumber
    }
}
