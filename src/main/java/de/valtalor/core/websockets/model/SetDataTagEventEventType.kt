/*
 * Property reference to SetDataTagEvent.eventType; get casts the untyped receiver to the event and
 * returns its EventType as Any?.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagEventEventType : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "eventType", "getEventType()Lde/valtalor/core/websockets/model/EventType;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).eventType
    }
}
