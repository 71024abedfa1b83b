package de.valtalor.core.websockets.model

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to WorkerFeedbackCommand.eventType; get casts the untyped receiver to the
 * command and returns its EventType, throwing ClassCastException for other types.
 */
internal object WorkerFeedbackCommandEventType : PropertyReference1Impl(StreamsApiMessage.WorkerFeedbackCommand::class.java, "eventType", "getEventType()Lde/valtalor/core/websockets/model/EventType;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as StreamsApiMessage.WorkerFeedbackCommand).eventType
    }
}
