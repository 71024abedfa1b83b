package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to SetDataTagEvent.timestampValue; unlike timeCreated the getter returns a
 * boxed Long, so get may return null.
 */
internal object SetDataTagEventTimestampValue : PropertyReference1Impl(StreamsApiMessage.SetDataTagEvent::class.java, "timestampValue", "getTimestampValue()Ljava/lang/Long;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagEvent).timestampValue
    }
}
