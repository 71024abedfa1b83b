package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to ScannerStateEvent.eventId; a receiver of any other class makes the cast in
 * get throw.
 */
internal object StateEventEventId : PropertyReference1Impl(StreamsApiMessage.ScannerStateEvent::class.java, "eventId", "getEventId()Ljava/lang/String;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.ScannerStateEvent).eventId
    }
}
