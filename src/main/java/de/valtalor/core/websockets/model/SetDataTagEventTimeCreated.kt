/*
 * Property reference to SetDataTagEvent.timeCreated; get boxes the getter's primitive long, so it
 * never returns null.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagEventTimeCreated : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "timeCreated", "getTimeCreated()J", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).timeCreated
    }
}
