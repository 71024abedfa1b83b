/*
 * Property reference to the extension hasAnyOfConnectOrDisconnect, owned by the
 * StreamsApiMessageKt facade instead of a class, which is why its flags argument is 1 while
 * class-owned references pass 0.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

// Owner is the file facade that holds the top-level extension property
internal object ConnectivityCommandHasAnyOfConnectOrDisconnect : PropertyReference1Impl(Class.forName("de.valtalor.core.websockets.model.StreamsApiMessageKt"), "hasAnyOfConnectOrDisconnect", "getHasAnyOfConnectOrDisconnect(Lde/valtalor/core/websockets/model/StreamsApiMessage\$ScannerConnectivityCommand;)Z", 1) {
    /**
     * Calls the extension on the cast command; its primitive boolean result comes back boxed.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerConnectivityCommand).hasAnyOfConnectOrDisconnect
    }
}
