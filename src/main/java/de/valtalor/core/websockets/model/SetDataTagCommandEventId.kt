/*
 * Property reference to SetDataTagCommand.eventId; get requires a SetDataTagCommand receiver,
 * otherwise the cast throws ClassCastException.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagCommandEventId : PropertyReference1Impl(StreamsApiMessage.SetDataTagCommand::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagCommand).eventId
    }
}
