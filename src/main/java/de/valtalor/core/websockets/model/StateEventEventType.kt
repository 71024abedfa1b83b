package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to ScannerStateEvent.eventType; get casts the receiver to the state event and
 * returns its EventType as Any?.
 */
internal object StateEventEventType : PropertyReference1Impl(StreamsApiMessage.ScannerStateEvent::class.java, "eventType", "getEventType()Lde/valtalor/core/websockets/model/EventType;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerStateEvent).eventType
    }
}
