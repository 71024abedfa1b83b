/*
 * Singleton property reference to SetDataTagEvent.apiVersion; get casts its receiver to the event
 * class and returns the String value.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagEventApiVersion : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "apiVersion", "getApiVersion()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).apiVersion
    }
}
