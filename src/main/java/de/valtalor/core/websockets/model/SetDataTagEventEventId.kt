/*
 * Property reference to SetDataTagEvent.eventId; get fails with ClassCastException unless the
 * receiver is a SetDataTagEvent.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagEventEventId : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).eventId
    }
}
