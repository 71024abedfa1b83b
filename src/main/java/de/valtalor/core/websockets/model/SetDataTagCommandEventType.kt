/*
 * Property reference to SetDataTagCommand.eventType; get casts the receiver to that command and
 * returns its EventType value typed as Any?.
 */
package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

internal object SetDataTagCommandEventType : PropertyReference1Impl(StreamsApiMessage.SetDataTagCommand::class.java, "eventType", "getEventType()Lde/valtalor/core/websockets/model/EventType;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.SetDataTagCommand).eventType
    }
}
